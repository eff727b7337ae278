/*
 * Exercises the home shell: MainActivity opened with the extras its launcher passes, and the
 * MyWebView bridge methods the home page calls. openHome and nextScreen are top-level helpers that
 * the other test classes in this package also use. After a bridge call, nextScreen runs the posted
 * work and takes the intent the activity started; it can also poll in half-second steps while a
 * backend reply is pending. The tests cover five areas: each bridge call reaching its screen or
 * system action when signed in, gated calls only reloading the home page when signed out, Back on
 * home and inner routes, the in-app WebActivity, and ResultActivity.
 */
package com.elsazo.buildshop.module_main

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import com.elsazo.buildshop.Accounts
import com.elsazo.buildshop.App
import com.elsazo.buildshop.Backend
import com.elsazo.buildshop.R
import com.elsazo.buildshop.idleMainUntil
import com.elsazo.buildshop.module_im.ui.ChatActivity
import com.elsazo.buildshop.module_im.ui.HistoryListActivity
import com.elsazo.buildshop.module_login.protocol.ProtocolActivity
import com.elsazo.buildshop.module_login.signin.SignInActivity
import com.elsazo.buildshop.module_login.util.AuthUtils
import com.elsazo.buildshop.module_main.main.MainActivity
import com.elsazo.buildshop.module_main.message.MessageListActivity
import com.elsazo.buildshop.module_main.scan.ScanQrActivity
import com.elsazo.buildshop.module_main.web.WebActivity
import com.elsazo.buildshop.module_main.widget.MyWebView
import com.elsazo.buildshop.module_setting.SettingsActivity
import com.elsazo.buildshop.module_store.apply.ApplyStoreListActivity
import com.elsazo.buildshop.module_store.manager.StoreListActivity
import com.elsazo.buildshop.module_video.video.VideoListActivity
import com.elsazo.buildshop.module_work.detail.WorkDetailActivity
import com.elsazo.buildshop.module_work.log.LogListActivity
import com.elsazo.buildshop.module_work_foreman.apply_foreman.ForemanApplyActivity
import com.elsazo.buildshop.module_work_supervisor.work.WorkSupervisorActivity
import com.elsazo.buildshop.module_work_user.build.NewBuildActivity
import com.elsazo.buildshop.module_work_user.list.UserBuildListActivity
import com.elsazo.buildshop.signInAs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.URLEncoder
import java.time.Duration

/**
 * The asset url of the bundled home page. Tests compare lastLoadedUrl with it exactly, so a reload
 * must go to this url with no route fragment.
 */
const val HOME = "file:///android_asset/main-online/index.html"

/** MainActivity with the extras StartActivity's MainActivity.start() gives, and its home page web view. */
fun openHome(): Pair<MainActivity, MyWebView> {
    val start = Intent(App.instance, MainActivity::class.java).putExtra("needReload", false).putExtra("url", HOME)
    // setup() takes the activity through create, start and resume, so R.id.webView is inflated by
    // the time it is looked up.
    val main = Robolectric.buildActivity(MainActivity::class.java, start).setup().get()
    return main to main.findViewById(R.id.webView)
}

/** Runs what a bridge call posted and returns the screen it started (null: none). */
fun nextScreen(main: android.app.Activity, waitForBackend: Boolean = false): Intent? {
    // With waitForBackend, each poll advances the looper clock 500 ms and checks
    // peekNextStartedActivity, which does not consume the intent; the polling is bounded by the
    // 20_000 passed to idleMainUntil. Otherwise a single idle runs only what is already due.
    if (waitForBackend) idleMainUntil(20_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        shadowOf(main).peekNextStartedActivity() != null
    } else shadowOf(Looper.getMainLooper()).idle()
    // nextStartedActivity removes the intent it returns, so consecutive calls each see only what
    // was started since the previous one; null means nothing was started.
    return shadowOf(main).nextStartedActivity
}

/**
 * Null when the intent has no component, as with the implicit dial and view intents.
 */
fun Intent.className() = component?.className

@RunWith(RobolectricTestRunner::class)
class MainShellTest {

    @Before
    fun consent() {
        // Backend.server is read without using its value, so its getter runs before
        // onPermissionGrant is called for each test.
        Backend.server
        App.instance.onPermissionGrant()
    }

    /** M2 (+ M6): each __native call the home page makes, signed in, reaches its screen or action. */
    @Test
    fun everyHomePageCallReachesItsScreen() {
        signInAs(Accounts.SUPERVISOR)
        val (main, web) = openHome()
        // The bridge hands the page the same token that AuthUtils holds, and an env string
        // containing the backend base url without its trailing slash; the env string is also the
        // assertion message, so a failure shows it.
        assertEquals(AuthUtils.getUserToken(), web.getToken())
        assertTrue(web.getEnv(), web.getEnv().contains(Backend.server.baseUrl.removeSuffix("/")))

        // Every bridge call is followed by nextScreen, which consumes the started intent, so each
        // assertion sees only that call's screen.
        web.workTable()
        assertEquals(WorkSupervisorActivity::class.java.name, nextScreen(main)!!.className())
        web.videoManager()
        assertEquals(VideoListActivity::class.java.name, nextScreen(main)!!.className())
        web.userBuild(1)
        nextScreen(main)!!.let {
            assertEquals(UserBuildListActivity::class.java.name, it.className())
            assertEquals(1, it.getIntExtra("type", -1))
        }
        web.applyBuild()
        assertEquals(NewBuildActivity::class.java.name, nextScreen(main)!!.className())
        web.logManager()
        nextScreen(main)!!.let {
            assertEquals(LogListActivity::class.java.name, it.className())
            assertNull(it.getStringExtra("key"))
        }
        web.scan()
        nextScreen(main)!!.let {
            assertEquals(ScanQrActivity::class.java.name, it.className())
            assertEquals(ScanQrActivity.TYPE_SCAN_OTHER, it.getIntExtra("type", -1))
        }
        web.settings()
        assertEquals(SettingsActivity::class.java.name, nextScreen(main)!!.className())
        web.chatList()
        assertEquals(HistoryListActivity::class.java.name, nextScreen(main)!!.className())
        web.messageList()
        assertEquals(MessageListActivity::class.java.name, nextScreen(main)!!.className())
        web.applyStore()
        assertEquals(ApplyStoreListActivity::class.java.name, nextScreen(main)!!.className())
        web.storeManager()
        assertEquals(StoreListActivity::class.java.name, nextScreen(main)!!.className())
        web.workDetail("BK2024001")
        nextScreen(main)!!.let {
            assertEquals(WorkDetailActivity::class.java.name, it.className())
            assertEquals("BK2024001", it.getStringExtra("workId"))
        }
        // Both agreement calls open ProtocolActivity and differ only in isServiceAgreement. The
        // default passed to each getter is the opposite of the expected value, so a missing extra
        // fails.
        web.serviceAgreement()
        assertTrue(nextScreen(main)!!.getBooleanExtra("isServiceAgreement", false))
        web.privacyPolicy()
        nextScreen(main)!!.let {
            assertEquals(ProtocolActivity::class.java.name, it.className())
            assertFalse(it.getBooleanExtra("isServiceAgreement", true))
        }
        // ACTION_DIAL with a tel: uri opens the dialler with the number filled in and does not
        // place the call.
        web.callPhone("4001234567")
        nextScreen(main)!!.let {
            assertEquals(Intent.ACTION_DIAL, it.action)
            assertEquals(Uri.parse("tel:4001234567"), it.data)
        }
        // M6: the Alipay H5 page is opened through the alipays: scheme with the url encoded
        val payUrl = "https://pay.example/h5?order=7&sum=12.50"
        web.alipay(payUrl)
        nextScreen(main)!!.let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            // The expected string is built with the same URLEncoder, so the ':', '/', '?', '=' and
            // '&' of payUrl must appear percent-encoded, character for character.
            assertEquals("alipays://platformapi/startapp?saId=10000007&qrcode=" + URLEncoder.encode(payUrl, "UTF-8"), it.dataString)
        }
        // closePager(true) on the home page starts no screen.
        web.closePager(true)
        assertNull(nextScreen(main))

        // no craftsman application on the backend yet: the application form opens
        web.applyForeman()
        // The form starts only after a backend reply; a plain idle would return null here, so
        // waitForBackend polls.
        assertEquals(ForemanApplyActivity::class.java.name, nextScreen(main, waitForBackend = true)!!.className())
        // customer service: the chat opens once the IM login went through
        web.customerServiceChat(1, "cs", "{\"pid\":1}")
        nextScreen(main, waitForBackend = true)!!.let {
            assertEquals(ChatActivity::class.java.name, it.className())
            assertEquals("cs", it.getStringExtra("session"))
            assertEquals("{\"pid\":1}", it.getStringExtra("extraJson"))
        }

        // This runs last because every earlier call needs the signed-in state, and the final
        // assertion shows that signIn(true) signs the current user out as well as opening the
        // sign-in screen.
        web.signIn(true)
        assertEquals(SignInActivity::class.java.name, nextScreen(main)!!.className())
        assertFalse(AuthUtils.isLogin())
    }

    /** M2: signed out, the gated calls sign out (home reloaded, no screen); a customer has no workbench. */
    @Test
    fun signedOutTheGatedCallsOnlyReloadTheHomePage() {
        AuthUtils.signIn(false) // the session a test before left in the kept MMKV stand-in
        val (main, web) = openHome()
        val shadowWeb = shadowOf(web)
        // While signed out, every call in this list must start nothing and reload HOME. The loop
        // first moves to the #/my route, so the reload shows as lastLoadedUrl dropping the
        // fragment.
        val gated = listOf<() -> Unit>(
            { web.workTable() }, { web.videoManager() }, { web.userBuild(0) }, { web.applyBuild() },
            { web.logManager() }, { web.alipay("https://pay.example/h5") }, { web.wxReq("pages/index") },
            { web.applyStore() }, { web.storeManager() }, { web.workDetail("BK1") }, { web.applyForeman() },
            { web.customerServiceChat(1, "cs", "") },
        )
        for (call in gated) {
            web.loadUrl("$HOME#/my")
            call()
            assertNull(nextScreen(main))
            assertEquals(HOME, shadowWeb.lastLoadedUrl)
        }
        assertFalse(main.isFinishing)

        // LOGIN_SUCCESS reloads the home page too
        web.loadUrl("$HOME#/my")
        signInAs(Accounts.CUSTOMER)
        // After idling, signing in is expected to have reloaded HOME and cleared the web view's
        // history.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(HOME, shadowWeb.lastLoadedUrl)
        assertTrue(shadowWeb.wasClearHistoryCalled())

        // Signed in as a customer, workTable is no longer stopped by the sign-in gate, but it
        // still starts nothing and shows the no-workbench toast instead.
        web.workTable()
        assertNull(nextScreen(main))
        assertEquals("当前用户没有工作台", ShadowToast.getTextOfLatestToast())
    }

    /** M2: Back on a home route leaves for the launcher; on another page it goes back in the page. */
    @Test
    fun backOnAHomeRouteGoesToTheLauncher() {
        val (main, web) = openHome()
        // Robolectric's web view has no engine to pass keys to the key listener the app set on it,
        // so Back is handed to that listener here, then to the activity when the listener leaves it.
        val listeners = View::class.java.getDeclaredField("mListenerInfo").apply { isAccessible = true }.get(web)
        // mListenerInfo and mOnKeyListener are private framework fields reached by reflection, so
        // this lookup depends on the Android framework classes Robolectric loads.
        val onKey = listeners.javaClass.getDeclaredField("mOnKeyListener").apply { isAccessible = true }.get(listeners) as View.OnKeyListener
        fun back() {
            if (!onKey.onKey(web, KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))) main.onBackPressed()
        }
        // the page's own routes are its history
        shadowOf(web).pushEntryToHistory("$HOME#/my")
        // Two history entries leave the page on an inner route, so Back calls goBack once and
        // starts nothing.
        shadowOf(web).pushEntryToHistory("$HOME#/product-detail?pid=3")
        back()
        assertEquals(1, shadowOf(web).goBackInvocations)
        assertNull(nextScreen(main))

        // Pushing #/my again makes the current route a home route. Back now sends a MAIN intent
        // with the home category, goBack stays at one call, and MainActivity is left running, not
        // finished.
        shadowOf(web).pushEntryToHistory("$HOME#/my")
        back()
        nextScreen(main)!!.let {
            assertEquals(Intent.ACTION_MAIN, it.action)
            assertTrue(it.hasCategory(Intent.CATEGORY_HOME))
        }
        assertEquals(1, shadowOf(web).goBackInvocations)
        assertFalse(main.isFinishing)
    }

    /** M3: the in-app web page loads its url and answers the page's calls; an empty url closes it. */
    @Test
    fun webPageLoadsItsUrlAndAnswersThePage() {
        signInAs(Accounts.SUPERVISOR)
        val (main, _) = openHome()
        val url = "$HOME#/product-detail?pid=3"
        // WebActivity.start only issues the intent from main; the activity is then built from that
        // intent by hand.
        WebActivity.start(main, url)
        val web = Robolectric.buildActivity(WebActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val view = web.findViewById<MyWebView>(R.id.webView)
        assertEquals(url, shadowOf(view).lastLoadedUrl)
        view.applyForeman()
        // The WebActivity's own web view answers bridge calls as the home one does, so
        // applyForeman starts the form from this screen.
        assertEquals(ForemanApplyActivity::class.java.name, nextScreen(web, waitForBackend = true)!!.className())

        WebActivity.start(main, "")
        val empty = Robolectric.buildActivity(WebActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // An empty url makes WebActivity finish during setup.
        assertTrue(empty.isFinishing)
    }

    /** The shared result page shows its text; 确定 closes it; without a text the line is hidden. */
    @Test
    fun resultPageShowsItsTextAndClosesOnOk() {
        val (main, _) = openHome()
        ResultActivity.start(main, "请等待质控审核")
        val result = Robolectric.buildActivity(ResultActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        assertEquals("请等待质控审核", result.findViewById<TextView>(R.id.tvDesc).text.toString())
        result.findViewById<View>(R.id.btnOk).performClick()
        assertTrue(result.isFinishing)

        // A null text is accepted, and the description view is then GONE rather than shown empty.
        ResultActivity.start(main, null)
        val bare = Robolectric.buildActivity(ResultActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        assertEquals(View.GONE, bare.findViewById<View>(R.id.tvDesc).visibility)
    }
}
