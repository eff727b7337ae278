/*
 * Drives the splash screen through its three outcomes: accepting the agreement, cancelling an
 * offered update and refusing the agreement. Each test builds StartActivity from a MAIN intent and
 * clicks a button on the latest dialog it shows. It then reads, from the activity's shadow, which
 * activity the splash asked to start. The update test changes shared state: it raises the seeded
 * major version and stores the agreement as accepted, and its finally block undoes both.
 */
package com.elsazo.buildshop.module_main

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import com.elsazo.buildshop.Backend
import com.elsazo.buildshop.R
import com.elsazo.buildshop.idleMainUntil
import com.elsazo.buildshop.runUntil
import com.luck.picture.lib.tools.SPUtils
import com.elsazo.buildshop.module_main.main.MainActivity
import com.elsazo.buildshop.module_main.start.StartActivity
import com.elsazo.buildshop.module_main.widget.MyWebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {

    /**
     * Runs before each test. The value is discarded, so the only effect is that Backend.server has
     * been reached before any activity is built.
     */
    @Before
    fun backend() {
        Backend.server
    }

    @Test
    fun acceptingTheAgreementRunsTheStartChainToTheHomePage() {
        // setup() takes the activity through create, start and resume, so the next line can find
        // the agreement dialog as the latest dialog shown.
        val start = Robolectric.buildActivity(StartActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.tvCommit).performClick()
        // On each check the main looper's clock moves on by one second, so delayed steps of the
        // start chain can elapse. The loop stops once the splash has asked for a new activity.
        idleMainUntil(20_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            shadowOf(start).peekNextStartedActivity() != null
        }
        // peek in the loop leaves the intent queued, while nextStartedActivity takes it. The
        // intent is kept to build MainActivity below.
        val next = shadowOf(start).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(start.isFinishing)

        // MainActivity is built from the very intent the splash sent, so whatever that intent
        // carries reaches the home page.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val webView = shadowOf(main.findViewById<WebView>(R.id.webView))
        assertEquals("file:///android_asset/main-online/index.html", webView.lastLoadedUrl)
        // The web view must expose a MyWebView instance to page scripts under the name __native.
        assertTrue(webView.getJavascriptInterface("__native") is MyWebView)
    }

    @Test
    fun cancellingAnOfferedUpdateGoesOnToTheHomePage() {
        // The backend keeps this seed object for the whole run. Raising major from 49 to 50 is
        // what makes StartActivity show the update AlertDialog the test waits for.
        val version = Backend.server.state.seed.version
        version.addProperty("major", 50)
        // With the agreement already accepted, the agreement dialog is skipped, so the latest
        // dialog can be the update AlertDialog.
        SPUtils.getInstance().put("accept_protocol", true)
        try {
            val start = Robolectric.buildActivity(StartActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
            runUntil { ShadowDialog.getLatestDialog() is AlertDialog }
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
            runUntil(1000) { shadowOf(start).peekNextStartedActivity() != null }
            assertEquals(MainActivity::class.java.name, shadowOf(start).nextStartedActivity.component!!.className)
        } finally {
            // Puts the shared version and the preference back, so tests that run later see the
            // agreement dialog again and get no update offer.
            version.addProperty("major", 49)
            SPUtils.getInstance().remove("accept_protocol")
        }
    }

    @Test
    fun refusingTheAgreementClosesTheSplash() {
        val start = Robolectric.buildActivity(StartActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.tvCancel).performClick()
        assertTrue(start.isFinishing)
        // Refusing must finish the splash without starting any activity, so the started-activity
        // queue stays empty.
        assertEquals(null, shadowOf(start).nextStartedActivity)
    }
}
