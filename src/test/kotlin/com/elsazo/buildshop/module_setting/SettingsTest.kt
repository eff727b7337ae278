/*
 * Covers the settings screen, opened from the home page's web view, and the account-deletion
 * screen behind it. home() gives the web view, and settings() on it asks for the next screen.
 * nextStarted returns the started intent so the test can build each activity itself, and
 * openWriteOff chains these steps. Sign-in state lasts across tests, so each test sets it first:
 * signed out, a freshly registered account, or the seeded customer.
 */
package com.elsazo.buildshop.module_setting

import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import com.elsazo.buildshop.Accounts
import com.elsazo.buildshop.Backend
import com.elsazo.buildshop.R
import com.elsazo.buildshop.idleMainUntil
import com.elsazo.buildshop.module_login.home
import com.elsazo.buildshop.module_login.nextStarted
import com.elsazo.buildshop.module_login.registerAccount
import com.elsazo.buildshop.module_login.signInOnScreen
import com.elsazo.buildshop.module_login.signin.SignInActivity
import com.elsazo.buildshop.module_login.util.AuthUtils
import com.elsazo.buildshop.signInAs
import com.elsazo.buildshop.widget.SimpleDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** S1 settings from the home page's settings() and S2 deleting the account from there. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    /**
     * Returns both screens, so a test can check that deleting the account finishes the settings
     * screen as well.
     */
    private fun openWriteOff(): Pair<SettingsActivity, WriteOffActivity> {
        val (_, web) = home()
        web.settings()
        // Lets the work posted by the bridge call run, so the started intent is there for
        // nextStarted.
        shadowOf(Looper.getMainLooper()).idle()
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, nextStarted(SettingsActivity::class.java)).setup().get()
        settings.findViewById<TextView>(R.id.btnWriteOff).performClick()
        return settings to Robolectric.buildActivity(WriteOffActivity::class.java, nextStarted(WriteOffActivity::class.java)).setup().get()
    }

    @Test
    fun settingsWhileSignedOutOpensSignIn() {
        // The MMKV stand-in keeps one store for the whole run (a static), so an earlier test's user may still be there.
        AuthUtils.signIn(false)
        val (_, web) = home()
        web.settings()
        shadowOf(Looper.getMainLooper()).idle()
        nextStarted(SignInActivity::class.java)
        // Signed out, only SignInActivity starts: no settings screen is queued behind it.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun deletedAccountCanNoLongerSignIn() {
        // The number is registered here for this test alone, so deleting it leaves the seeded
        // accounts intact.
        val mobile = "13900000051"
        registerAccount(mobile, "goodbye123")
        signInAs(mobile to "goodbye123")
        val (settings, screen) = openWriteOff()
        screen.findViewById<EditText>(R.id.etPhone).setText(mobile)
        screen.findViewById<TextView>(R.id.btnCode).performClick()
        idleMainUntil { ShadowToast.getTextOfLatestToast() == "验证码发送成功" }
        // After the success toast, one more idle lets the countdown show its first text.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("60s后重新获取", screen.findViewById<TextView>(R.id.btnCode).text.toString())

        // The code typed in is the last one the backend sent to this number.
        screen.findViewById<EditText>(R.id.etCode).setText(Backend.server.lastSms(mobile))
        screen.findViewById<TextView>(R.id.btnWriteOff).performClick()
        val dialog = ShadowDialog.getLatestDialog() as SimpleDialog
        assertEquals("确认注销", dialog.binding.tvCommit.text.toString())
        dialog.binding.tvCommit.performClick()
        idleMainUntil { ShadowToast.getTextOfLatestToast() == "账号已注销" }
        // Both screens finish once the account is gone, and the stored token is cleared.
        assertTrue(screen.isFinishing)
        assertTrue(settings.isFinishing)
        assertNull(AuthUtils.getUserToken())

        // Signing in again with the deleted account's password is refused, and the sign-in screen
        // stays open.
        val signIn = signInOnScreen(nextStarted(SignInActivity::class.java), mobile, "goodbye123")
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast())
        assertFalse(signIn.isFinishing)
    }

    @Test
    fun anotherAccountsNumberShowsItsToastAndSendsNothing() {
        signInAs(Accounts.CUSTOMER)
        val (_, screen) = openWriteOff()
        // This is the customer's last code before the attempt. If it is unchanged afterwards, no
        // new code was sent.
        val lastCode = Backend.server.lastSms(Accounts.CUSTOMER.first)
        // The number typed is another seeded account's, not the signed-in customer's.
        screen.findViewById<EditText>(R.id.etPhone).setText(Accounts.FOREMAN.first)
        screen.findViewById<TextView>(R.id.btnCode).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast())
        assertEquals(lastCode, Backend.server.lastSms(Accounts.CUSTOMER.first))
        assertTrue(AuthUtils.isLogin())
    }
}
