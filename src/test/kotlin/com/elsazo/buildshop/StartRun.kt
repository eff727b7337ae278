/*
 * Drives the app's start under Robolectric and prints what each screen shows; it runs either as a
 * JUnit test or through main. The test grants runtime permissions up front and accepts the
 * agreement dialog on StartActivity. It then steps the main looper until the countdown text
 * appears and until MainActivity is started, builds MainActivity from that intent, and lists the
 * buttons of the bundled home page. main quiets java.util.logging and sets the process exit code
 * from the JUnit result.
 */
package com.elsazo.buildshop

import android.Manifest
import android.app.Dialog
import android.content.Intent
import com.elsazo.buildshop.module_main.main.MainActivity
import com.elsazo.buildshop.module_main.start.StartActivity
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import kotlin.system.exitProcess

/**
 * The app's start, outside Surefire: App and StartActivity under Robolectric against the backend
 * stand-in, printing what each screen shows (README: "Start the app").
 */
@RunWith(RobolectricTestRunner::class)
class StartRun {
    @Test
    fun run() {
        println("BACKEND ${Backend.server.baseUrl}")
        // Granting these before the activity starts keeps permission requests from interrupting
        // the run.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO
        )
        val start = Robolectric.buildActivity(StartActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        // The agreement dialog must be the latest one shown during setup. If no dialog was shown,
        // the null fails the non-null Dialog type and throws here.
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        println("SCREEN StartActivity, agreement dialog:\n" + describe(dialog.window!!.decorView))
        dialog.findViewById<android.view.View>(R.id.tvCommit).performClick()
        // The condition looks for the countdown suffix in tvJump's text.
        idleMainUntil { start.findViewById<android.widget.TextView>(R.id.tvJump).text.contains("s 跳过") }
        println("SCREEN StartActivity, countdown:\n" + describe(start))
        idleMainUntil(20_000) {
            // Each check moves the main looper one second of simulated time forward, so the
            // countdown's timers fire.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
            shadowOf(start).peekNextStartedActivity()?.component?.className == MainActivity::class.java.name
        }
        // nextStartedActivity takes the intent that peek only looked at. MainActivity is built
        // from it by hand, since Robolectric does not launch started activities itself.
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(start).nextStartedActivity).setup().get()
        println("SCREEN MainActivity:\n" + describe(main))
        println("HOME PAGE ${shadowOf(main.findViewById<android.webkit.WebView>(R.id.webView)).lastLoadedUrl}, its buttons:")
        // The buttons come from the asset HTML through a regex that captures the text of each
        // button element with no nested tags.
        val page = main.assets.open("main-online/index.html").bufferedReader().readText()
        Regex("<button[^>]*>([^<]*)</button>").findAll(page).forEach { println("  [${it.groupValues[1]}]") }
    }
}

fun main() {
    // Lowering the root logger and its handlers to WARNING keeps info logging out of the printed
    // screens.
    java.util.logging.Logger.getLogger("").level = java.util.logging.Level.WARNING
    java.util.logging.Logger.getLogger("").handlers.forEach { it.level = java.util.logging.Level.WARNING }
    val result = JUnitCore.runClasses(StartRun::class.java)
    result.failures.forEach { println("FAILURE: ${it.testHeader}: ${it.trace}") }
    println("${result.runCount - result.failureCount} passed, ${result.failureCount} failed")
    // The exit code is 0 only when every test passed.
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}
