/*
 * An activity with an empty body, so it behaves as a plain Activity.
 */
package com.tuya.tuya_smart_entry.activity

import android.app.Activity

class FlutterDebugManagerActivity : Activity()
