// Stand-in for the maker's logging library, which isn't served.
package com.tuya.smart.android.common.utils;

import android.util.Log;

public class L {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
