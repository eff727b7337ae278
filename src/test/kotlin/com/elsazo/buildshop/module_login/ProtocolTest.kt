/*
 * Checks that the user agreement and the privacy policy open in ProtocolActivity with the right
 * title and source, first from the home page's bridge calls and then from the clickable spans of
 * the sign-in screen's agreement text. The agreement comes from a bundled asset and the privacy
 * policy from a page the backend serves; both are read here to check they hold the expected text.
 */
package com.elsazo.buildshop.module_login

import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import com.elsazo.buildshop.Backend
import com.elsazo.buildshop.R
import com.elsazo.buildshop.module_login.protocol.ProtocolActivity
import com.elsazo.buildshop.module_login.signin.SignInActivity
import com.elsazo.buildshop.widget.BackBarLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.URL

/** L5 the user agreement and the privacy policy, from the home page and from the agreement text. */
@RunWith(RobolectricTestRunner::class)
class ProtocolTest {

    /**
     * Reads the application's next started activity, so it must be called once for each page
     * opened, in order.
     */
    private fun openProtocol(): ProtocolActivity =
        Robolectric.buildActivity(ProtocolActivity::class.java, nextStarted(ProtocolActivity::class.java)).setup().get()

    private fun ProtocolActivity.title() = findViewById<BackBarLayout>(R.id.backBar).titleTv.text.toString()
    /**
     * lastLoadedUrl is the URL handed to loadUrl; Robolectric's web view does not fetch it, so the
     * content is read separately below.
     */
    private fun ProtocolActivity.loadedUrl() = shadowOf(findViewById<WebView>(R.id.webView)).lastLoadedUrl

    @Test
    fun homePageOpensTheAgreementAndThePrivacyPolicy() {
        val (_, web) = home()
        web.serviceAgreement()
        shadowOf(Looper.getMainLooper()).idle()
        val agreement = openProtocol()
        assertEquals("雪王建店用户协议", agreement.title())
        assertEquals("file:///android_asset/service-agreement.html", agreement.loadedUrl())
        // The asset is read from the application's assets to check its content.
        val page = RuntimeEnvironment.getApplication().assets.open("service-agreement.html").use { String(it.readBytes()) }
        assertTrue(page.contains("用户协议"))

        web.privacyPolicy()
        shadowOf(Looper.getMainLooper()).idle()
        val privacy = openProtocol()
        assertEquals("雪王建店隐私政策", privacy.title())
        // The policy is served by the backend, so its URL starts with the server's baseUrl.
        assertEquals(Backend.server.baseUrl + "/static/pact/private-agree.html", privacy.loadedUrl())
        assertTrue(URL(privacy.loadedUrl()).readText().contains("隐私政策"))
    }

    @Test
    fun agreementTextOpensEachPage() {
        val (_, web) = home()
        web.signIn(true)
        shadowOf(Looper.getMainLooper()).idle()
        val signIn = Robolectric.buildActivity(SignInActivity::class.java, nextStarted(SignInActivity::class.java)).setup().get()
        signIn.findViewById<Button>(R.id.btnSignInCode).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val text = signIn.findViewById<TextView>(R.id.tvProtocol)
        // Sorted by their start in the text, so index 0 is the agreement and index 1 the privacy
        // policy.
        val spans = (text.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).sortedBy { s -> it.getSpanStart(s) } }
        assertEquals(listOf("《雪王建店用户协议》", "《雪王建店隐私政策》"),
            spans.map { (text.text as Spanned).run { subSequence(getSpanStart(it), getSpanEnd(it)).toString() } })

        // onClick is called directly, as a tap on the span would call it; each call starts one
        // ProtocolActivity, which is read right away.
        spans[0].onClick(text)
        assertEquals("雪王建店用户协议", openProtocol().title())
        spans[1].onClick(text)
        assertEquals("雪王建店隐私政策", openProtocol().title())
    }
}
