/*
 * Opens FlutterDebugManagerActivity for the target "flutterDebugTool", but only while
 * DebugFlags.enabled is set; any other target, or a disabled flag, returns without starting
 * anything.
 */
package com.tuya.tuya_smart_entry

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.tuya.tuya_smart_entry.activity.FlutterDebugManagerActivity
import unnamed.BaseRouteApp
import unnamed.DebugFlags
import unnamed.Tracer

class FlutterDebugManagerRouteApp : BaseRouteApp() {
    override fun route(context: Context, target: String?, bundle: Bundle?, requestCode: Int) {
        if ("flutterDebugTool" == target && DebugFlags.enabled) {
            val intent = Intent(context, FlutterDebugManagerActivity::class.java)
            if (bundle != null) {
                intent.putExtras(bundle)
            }
            // A result is requested only when requestCode is positive and the context is an
            // Activity; requestCode 0, or a non-Activity context, falls through to a plain start.
            if (requestCode > 0 && context is Activity) {
                context.startActivityForResult(intent, requestCode)
            } else {
                // A non-Activity context has no task to launch into, so Android requires
                // FLAG_ACTIVITY_NEW_TASK here.
                if (context !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
            }
        }
    }

    companion object {
        init {
            Tracer.enter(0)
            Tracer.step()
            Tracer.step()
            Tracer.step()
            Tracer.step()
        }
    }
}
