#!/bin/bash
# Run by the pom: puts the AARs' classes in target/classes, makes target/r (R) and target/res.apk.
set -e
cd target
rm -rf r x
mkdir -p r x/aar
for aar in aar/*; do
  unzip -qo $aar -d x/$aar
  unzip -qo x/$aar/classes.jar -d classes
  pkgs=$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' x/$aar/AndroidManifest.xml)
  [ ! -d x/$aar/res ] || res="$res -S x/$aar/res"
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/test/res $res \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages ${pkgs#:} -J r -F res.apk
