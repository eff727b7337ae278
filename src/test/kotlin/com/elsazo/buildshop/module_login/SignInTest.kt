/*
 * Drives the sign-in screen under Robolectric the way the home page's bridge opens it. A
 * signIn(true) call on the home web view is followed by a main-looper idle, and the started intent
 * is used to build SignInActivity. Each test then types into the phone, password or code fields,
 * clicks, and checks the toast, whether the screen finishes and what AuthUtils holds afterwards.
 * Checks that depend on a server reply wait with idleMainUntil instead of a single idle. The SMS
 * test also advances the looper clock to end the resend countdown.
 */
package com.elsazo.buildshop.module_login

import android.os.Looper
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import com.elsazo.buildshop.Accounts
import com.elsazo.buildshop.Backend
import com.elsazo.buildshop.R
import com.elsazo.buildshop.idleMainUntil
import com.elsazo.buildshop.module_login.signin.SignInActivity
import com.elsazo.buildshop.module_login.util.AuthUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** L1 password sign-in and L2 SMS-code sign-in, opened as the home page's signIn(true) opens them. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {

    /**
     * The idle runs what signIn(true) posted, so a started SignInActivity intent exists when
     * nextStarted reads it; setup() then takes the activity through to resumed so its views can be
     * found.
     */
    private fun openSignIn(): SignInActivity {
        val (_, web) = home()
        web.signIn(true)
        shadowOf(Looper.getMainLooper()).idle()
        return Robolectric.buildActivity(SignInActivity::class.java, nextStarted(SignInActivity::class.java)).setup().get()
    }

    @Test
    fun passwordSignInStoresTheUserAndCloses() {
        val (main, web) = home()
        web.signIn(true)
        shadowOf(Looper.getMainLooper()).idle()
        // The home activity is kept so the last check can confirm that signing in closes only the
        // sign-in screen and leaves the home page running.
        val screen = signInOnScreen(nextStarted(SignInActivity::class.java), Accounts.CUSTOMER.first, Accounts.CUSTOMER.second)

        assertTrue(screen.isFinishing)
        // Success is judged on both sides: the screen finishing, and AuthUtils reporting a
        // signed-in user whose mobile is the one typed.
        assertTrue(AuthUtils.isLogin())
        assertEquals(Accounts.CUSTOMER.first, AuthUtils.getUserInfo()!!.mobile)
        assertEquals(10, AuthUtils.getUserInfo()!!.type)
        assertFalse(main.isFinishing)
    }

    @Test
    fun badPhoneOrWrongPasswordShowsItsToastAndStays() {
        val screen = openSignIn()
        // This phone number is ten digits and fails the local phone check, so its toast is
        // asserted straight after the click with no idling.
        screen.findViewById<EditText>(R.id.etPhone).setText("1380000000")
        screen.findViewById<EditText>(R.id.etPwd).setText(Accounts.CUSTOMER.second)
        screen.findViewById<Button>(R.id.btnSignIn).performClick()
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast())

        screen.findViewById<EditText>(R.id.etPhone).setText(Accounts.CUSTOMER.first)
        screen.findViewById<EditText>(R.id.etPwd).setText("wrong-password")
        screen.findViewById<Button>(R.id.btnSignIn).performClick()
        // The wrong-password toast depends on the server's reply, so the wait ends once the latest
        // toast differs from the phone-format one left by the first click; asserting right after
        // the click would still see that old text.
        idleMainUntil { ShadowToast.getTextOfLatestToast() != "请输入正确的手机号" }
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast())
        assertFalse(screen.isFinishing)
        // A null token confirms that the failed attempt stored no session.
        assertNull(AuthUtils.getUserToken())
    }

    @Test
    fun smsCodeSignInCountsDownAndSignsIn() {
        val mobile = Accounts.SHOPKEEPER.first
        val screen = openSignIn()
        // This switches the screen to code sign-in; the idle runs whatever the switch posted
        // before the code fields are used.
        screen.findViewById<Button>(R.id.btnSignInCode).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val code = screen.findViewById<Button>(R.id.btnCode)
        screen.findViewById<EditText>(R.id.etPhone).setText(mobile)
        code.performClick()
        // Waits for the send-success toast, then idles once more so work posted after it has run;
        // only then are the countdown text and the disabled state checked.
        idleMainUntil { ShadowToast.getTextOfLatestToast() == "验证码发送成功" }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("60s后重新获取", code.text.toString())
        assertFalse(code.isEnabled)

        // The code typed is the one the backend recorded as last sent to this mobile. The
        // agreement box is ticked first, because without it sign-in stops at a toast (see the next
        // test).
        screen.findViewById<EditText>(R.id.etCode).setText(Backend.server.lastSms(mobile))
        screen.findViewById<CheckBox>(R.id.cbProtocol).performClick()
        screen.findViewById<Button>(R.id.btnSignIn).performClick()
        idleMainUntil { screen.isFinishing }
        assertEquals(mobile, AuthUtils.getUserInfo()!!.mobile)

        // Advancing the clock 61 seconds, one past the 60 shown, lets the countdown run out; the
        // button must be back to its first text and enabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertEquals("获取验证码", code.text.toString())
        assertTrue(code.isEnabled)
    }

    @Test
    fun smsSignInWithoutTheAgreementTickedShowsItsToast() {
        val screen = openSignIn()
        screen.findViewById<Button>(R.id.btnSignInCode).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        screen.findViewById<EditText>(R.id.etPhone).setText(Accounts.SHOPKEEPER.first)
        // The value of the code is not checked here: the missing agreement tick must stop the
        // attempt, so no token appears and the screen stays open.
        screen.findViewById<EditText>(R.id.etCode).setText("1234")
        screen.findViewById<Button>(R.id.btnSignIn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("请先勾选协议", ShadowToast.getTextOfLatestToast())
        assertFalse(screen.isFinishing)
        assertNull(AuthUtils.getUserToken())
    }
}
