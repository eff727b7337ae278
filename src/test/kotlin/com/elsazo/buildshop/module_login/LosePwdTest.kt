/*
 * Tests resetting a forgotten password. Each test registers a fresh number through the app's
 * register calls, reaches LosePwdActivity from the sign-in screen the home page opens, and then
 * uses that same sign-in screen to check which password works. The sign-in screen stays open
 * behind the reset screen, so signInWith can use it again after the reset closes.
 */
package com.elsazo.buildshop.module_login

import android.os.Looper
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import com.elsazo.buildshop.Backend
import com.elsazo.buildshop.R
import com.elsazo.buildshop.idleMainUntil
import com.elsazo.buildshop.module_login.lose_pwd.LosePwdActivity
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

/** L4 reset a forgotten password: LosePwdActivity opened from the sign-in page's 忘记密码. */
@RunWith(RobolectricTestRunner::class)
class LosePwdTest {

    /**
     * signIn(true) posts the start of SignInActivity; idling the main looper lets it arrive before
     * nextStarted reads it.
     */
    private fun openLosePwd(): Pair<SignInActivity, LosePwdActivity> {
        val (_, web) = home()
        web.signIn(true)
        shadowOf(Looper.getMainLooper()).idle()
        val signIn = Robolectric.buildActivity(SignInActivity::class.java, nextStarted(SignInActivity::class.java)).setup().get()
        signIn.findViewById<Button>(R.id.btnLose).performClick()
        return signIn to Robolectric.buildActivity(LosePwdActivity::class.java, nextStarted(LosePwdActivity::class.java)).setup().get()
    }

    /**
     * Checks the agreement box and puts the same password in both fields, so only the code can
     * make the reset fail.
     */
    private fun LosePwdActivity.fill(mobile: String, code: String, pwd: String) {
        findViewById<EditText>(R.id.etPhone).setText(mobile)
        findViewById<EditText>(R.id.etCode).setText(code)
        findViewById<EditText>(R.id.etPwd).setText(pwd)
        findViewById<EditText>(R.id.etPwd2).setText(pwd)
        findViewById<CheckBox>(R.id.cbProtocol).isChecked = true
    }

    @Test
    fun afterResetTheNewPasswordSignsInAndTheOldDoesNot() {
        // A number of its own per test, so its registration cannot clash with another test's on
        // the backend shared by the whole run.
        val mobile = "13900000041"
        registerAccount(mobile, "oldpass123")
        val (signIn, screen) = openLosePwd()
        screen.findViewById<EditText>(R.id.etPhone).setText(mobile)
        screen.findViewById<Button>(R.id.btnCode).performClick()
        // Waiting for the success toast means the code has reached the server before lastSms reads
        // it.
        idleMainUntil { ShadowToast.getTextOfLatestToast() == "验证码发送成功" }

        screen.fill(mobile, Backend.server.lastSms(mobile)!!, "newpass123")
        screen.findViewById<Button>(R.id.btnSend).performClick()
        idleMainUntil { screen.isFinishing }
        assertEquals("重置密码成功", ShadowToast.getTextOfLatestToast())

        // The old password now gets the error toast, and the sign-in screen stays open.
        signInWith(signIn, mobile, "oldpass123")
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast())
        assertFalse(signIn.isFinishing)
        assertTrue(signInWith(signIn, mobile, "newpass123").isFinishing)
        assertEquals(mobile, AuthUtils.getUserInfo()!!.mobile)
    }

    @Test
    fun aShortCodeShowsItsToastAndChangesNothing() {
        val mobile = "13900000042"
        registerAccount(mobile, "oldpass123")
        val (signIn, screen) = openLosePwd()
        // The code 123 is too short; only one idle() follows, so the rejection is expected without
        // waiting for the backend.
        screen.fill(mobile, "123", "newpass123")
        screen.findViewById<Button>(R.id.btnSend).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("验证码有误，请重试", ShadowToast.getTextOfLatestToast())
        assertFalse(screen.isFinishing)
        // No token is stored: the reset signed nobody in.
        assertNull(AuthUtils.getUserToken())
        // The old password still works after the rejected reset.
        assertTrue(signInWith(signIn, mobile, "oldpass123").isFinishing)
    }
}
