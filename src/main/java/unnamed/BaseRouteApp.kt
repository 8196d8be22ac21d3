/*
 * Subclasses open the target screen with optional extras and a request code.
 */
package unnamed

import android.content.Context
import android.os.Bundle

abstract class BaseRouteApp {
    abstract fun route(context: Context, target: String?, bundle: Bundle?, requestCode: Int)
}
