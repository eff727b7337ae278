package com.elsazo.buildshop.module_map

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elsazo.buildshop.runUntil
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The screens a test opened (destroyed by close(), so they leave EventBus and the location
 * manager), the next started one, and a looper that also lets the clock run (animations, delays).
 */
class Screens {
    private val opened = mutableListOf<ActivityController<*>>()

    fun <T : Activity> open(cls: Class<T>, intent: Intent = Intent()): T =
        Robolectric.buildActivity(cls, intent).also { opened += it }.setup().get()

    /** The activity the app started last, opened as Android would open it. */
    fun <T : Activity> next(cls: Class<T>): T {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        runUntil(50) { app.peekNextStartedActivity() != null }
        val intent = app.nextStartedActivity
        assertEquals(cls.name, intent?.component?.className)
        return open(cls, intent)
    }

    fun close() {
        opened.reversed().forEach { runCatching { it.destroy() } }
        opened.clear()
    }
}

/** The views of the rows a RecyclerView now shows. */
fun RecyclerView.rows(): List<View> = (0 until childCount).map { getChildAt(it) }
