/*
 * Tests the ways a signed-in session ends: the page calling signIn with or without a jump, and a
 * backend call refused because the token is unknown. Each test first signs the customer in with a
 * real login, then checks that the token and user are cleared, which screens finish, and whether
 * SignInActivity starts.
 */
package com.elsazo.buildshop.module_login

import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import com.elsazo.buildshop.Accounts
import com.elsazo.buildshop.R
import com.elsazo.buildshop.idleMainUntil
import com.elsazo.buildshop.module_login.signin.SignInActivity
import com.elsazo.buildshop.module_login.util.AuthUtils
import com.elsazo.buildshop.module_main.widget.MyWebView
import com.elsazo.buildshop.module_setting.SettingsActivity
import com.elsazo.buildshop.module_setting.WriteOffActivity
import com.elsazo.buildshop.signInAs
import com.elsazo.buildshop.utils.SpUtils
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** L6 end session: the home page's signIn(needJump) and a 401 answer of the backend. */
@RunWith(RobolectricTestRunner::class)
class SessionTest {

    /**
     * The page's settings call starts SettingsActivity; idling lets the start arrive before
     * nextStarted reads it.
     */
    private fun openSettings(web: MyWebView): SettingsActivity {
        web.settings()
        shadowOf(Looper.getMainLooper()).idle()
        return Robolectric.buildActivity(SettingsActivity::class.java, nextStarted(SettingsActivity::class.java)).setup().get()
    }

    @Test
    fun homePageSignInClosesOpenScreensClearsTheUserAndOpensSignIn() {
        signInAs(Accounts.CUSTOMER)
        val (main, web) = home()
        val settings = openSettings(web)

        // With the jump, every screen above the home page finishes, the home page stays, the
        // stored user is cleared and sign-in starts.
        web.signIn(true)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(settings.isFinishing)
        assertFalse(main.isFinishing)
        assertNull(AuthUtils.getUserToken())
        assertNull(AuthUtils.getUserInfo())
        nextStarted(SignInActivity::class.java)
    }

    @Test
    fun signInWithoutJumpOnlyClearsTheUser() {
        signInAs(Accounts.CUSTOMER)
        val (_, web) = home()
        // Without the jump, only the stored user is cleared.
        web.signIn(false)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(AuthUtils.getUserToken())
        // Null means no activity was started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun aTokenTheBackendNoLongerKnowsEndsTheSession() {
        signInAs(Accounts.CUSTOMER)
        // Replaces the stored token with one the backend never issued, so the next authorized call
        // is refused with a 401.
        SpUtils.put("token", "expired")
        val (_, web) = home()
        val settings = openSettings(web)
        settings.findViewById<TextView>(R.id.btnWriteOff).performClick()
        val writeOff = Robolectric.buildActivity(WriteOffActivity::class.java, nextStarted(WriteOffActivity::class.java)).setup().get()
        writeOff.findViewById<EditText>(R.id.etPhone).setText(Accounts.CUSTOMER.first)
        // Asking for the write-off code is an authorized call; its 401 ends the session.
        writeOff.findViewById<TextView>(R.id.btnCode).performClick()

        // The sign-in start comes after a network answer, so the test waits for it instead of
        // idling once.
        idleMainUntil { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        assertTrue(writeOff.isFinishing)
        assertTrue(settings.isFinishing)
        assertNull(AuthUtils.getUserToken())
        nextStarted(SignInActivity::class.java)
    }
}
