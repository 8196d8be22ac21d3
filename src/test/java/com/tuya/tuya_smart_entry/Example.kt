/*
 * Routes to the debug screen from a Robolectric activity, reads back the intent Robolectric
 * recorded instead of starting it, and builds the screen from that intent. A second helper
 * inflates R.layout.grid with a seven-item adapter and lays it out in a 300 by 300 box. The tests
 * check the route's request code, target, extras and flags, and the grid's columns and failure
 * handling.
 */
package com.tuya.tuya_smart_entry

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.*
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.personal.utils.PersonalCenterGridLayoutManager
import com.tuya.tuya_smart_entry.activity.FlutterDebugManagerActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import unnamed.DebugFlags

// The example (`mvn -q test -Dtest=Example`), the router's and a grid caller's parts that it plays, and the tests.

fun route(bundle: Bundle?, requestCode: Int) = Robolectric.buildActivity(Activity::class.java).setup().get().let {
    // With the flag false, routing starts nothing (see the second test), so it is set first.
    DebugFlags.enabled = true
    FlutterDebugManagerRouteApp().route(it, "flutterDebugTool", bundle, requestCode)
    // Robolectric only records the start, and this returns that intent with its request code, or
    // null if nothing was started.
    shadowOf(it).nextStartedActivityForResult
}

val app get() = RuntimeEnvironment.getApplication()

/**
 * Building the activity with the intent makes its getIntent return that intent and its extras.
 */
fun open(intent: Intent) =
    Robolectric.buildActivity(FlutterDebugManagerActivity::class.java, intent).setup().get()

/**
 * This class is open so a test can swap in a failing onCreateViewHolder.
 */
open class Items : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(View(parent.context).apply { minimumHeight = 50 }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}

    // Seven items in three columns give rows of 3, 3 and 1.
    override fun getItemCount() = 7
}

fun layOut() = (LayoutInflater.from(app).inflate(R.layout.grid, null) as RecyclerView).apply {
    adapter = Items()
    // A layout 300 wide makes each of the three spans 100 px, so items sit at left 0, 100 or 200.
    layout(0, 0, 300, 300)
}

@RunWith(RobolectricTestRunner::class)
class Example {
    @Test
    fun run() {
        val started = route(Bundle().apply { putString("page", "logs"); putInt("level", 2) }, 42)
        val screen = open(started.intent)
        println("started ${screen.localClassName} for ${started.requestCode} with ${screen.intent.extras}")
        val grid = layOut()
        for (i in 0 until grid.childCount) println("item $i at ${grid.getChildAt(i).left},${grid.getChildAt(i).top}")
    }
}

@RunWith(RobolectricTestRunner::class)
class FlutterDebugManagerRouteAppTest {
    private val screen = FlutterDebugManagerActivity::class.java.name

    @Test
    fun opensTheScreenForAResultWithTheExtras() {
        val started = route(Bundle().apply { putString("page", "logs") }, 42)

        assertEquals(42, started.requestCode)
        assertEquals(screen, started.intent.component?.className)
        assertEquals("logs", open(started.intent).intent.getStringExtra("page"))
    }

    @Test
    fun fromAnotherContextStartsANewTaskIfTargetAndFlagMatch() {
        val routeApp = FlutterDebugManagerRouteApp()
        // Neither a false flag with the right target nor a true flag with another target starts
        // anything.
        DebugFlags.enabled = false
        routeApp.route(app, "flutterDebugTool", null, 0)
        DebugFlags.enabled = true
        routeApp.route(app, "settings", null, 0)
        assertNull(shadowOf(app).nextStartedActivity)

        // From a non-Activity context, the started intent must carry exactly
        // FLAG_ACTIVITY_NEW_TASK and no other flag.
        routeApp.route(app, "flutterDebugTool", null, 42)
        val started = shadowOf(app).nextStartedActivity
        assertEquals(screen, started.component?.className)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.flags)
    }
}

@RunWith(RobolectricTestRunner::class)
class PersonalCenterGridLayoutManagerTest {
    @Test
    fun namedInALayoutItLaysOutThreeColumns() {
        val grid = layOut()

        assertEquals(3, (grid.layoutManager as PersonalCenterGridLayoutManager).spanCount)
        assertEquals(listOf(0, 100, 200, 0, 100, 200, 0), (0 until 7).map { grid.getChildAt(it).left })
    }

    @Test
    fun logsAndRethrowsALayoutError() {
        val failure = RuntimeException("no holder")
        val grid = RecyclerView(app)
        grid.layoutManager = PersonalCenterGridLayoutManager(app, 2)
        grid.adapter = object : Items() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = throw failure
        }

        // assertSame shows that the layout manager rethrows the very same exception, not a wrapped
        // copy.
        assertSame(failure, assertThrows(RuntimeException::class.java) { grid.layout(0, 0, 300, 300) })
        // ShadowLog captures Log.e calls, so the logged message can be read back by its tag.
        assertEquals("error happen:no holder", ShadowLog.getLogsForTag("SpanResolver")[0].msg)
    }
}
