/*
 * Covers registration opened from the sign-in screen's top-right menu. openSignUp builds
 * SignInActivity from the intent the bridge started, clicks the menu text of its BackBarLayout,
 * and builds SignUpActivity from the next started intent. It returns both activities so the same
 * sign-in screen can be used once registration is done. The same btnSend button drives both steps:
 * first it sends a code for the typed phone, which brings in the step with tvPhoneNumber and the
 * code boxes, and then it submits the two passwords.
 */
package com.elsazo.buildshop.module_login

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.elsazo.buildshop.Backend
import com.elsazo.buildshop.R
import com.elsazo.buildshop.idleMainUntil
import com.elsazo.buildshop.module_login.signin.SignInActivity
import com.elsazo.buildshop.module_login.signup.SignUpActivity
import com.elsazo.buildshop.module_login.util.AuthUtils
import com.elsazo.buildshop.widget.BackBarLayout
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

/** L3 register: SignUpActivity opened from the sign-in page's top-right 注册. */
@RunWith(RobolectricTestRunner::class)
class SignUpTest {

    private fun openSignUp(): Pair<SignInActivity, SignUpActivity> {
        val (_, web) = home()
        web.signIn(true)
        shadowOf(Looper.getMainLooper()).idle()
        val signIn = Robolectric.buildActivity(SignInActivity::class.java, nextStarted(SignInActivity::class.java)).setup().get()
        val menu = signIn.findViewById<BackBarLayout>(R.id.backBar).menuTv
        // The menu text is checked before the click, so a bar showing a different entry fails here
        // and not later with a missing activity.
        assertEquals("注册", menu.text.toString())
        menu.performClick()
        return signIn to Robolectric.buildActivity(SignUpActivity::class.java, nextStarted(SignUpActivity::class.java)).setup().get()
    }

    /** The hidden EditText inside the six-box VerificationCodeInput, where the keyboard types. */
    private fun firstEditText(v: View): EditText? = when (v) {
        is EditText -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { firstEditText(v.getChildAt(it)) }
        else -> null
    }

    @Test
    fun registerInThreeStepsThenSignIn() {
        // Each test uses its own mobile, so lastSms and the new account cannot be confused with
        // data from the other test.
        val mobile = "13900000031"
        val (signIn, screen) = openSignUp()
        screen.findViewById<EditText>(R.id.etPhone).setText(mobile)
        screen.findViewById<CheckBox>(R.id.cbProtocol).performClick()
        screen.findViewById<Button>(R.id.btnSend).performClick()
        // tvPhoneNumber is absent until the send has been answered and the second step is shown,
        // so its appearance is the wait condition.
        idleMainUntil { screen.findViewById<TextView>(R.id.tvPhoneNumber) != null }
        assertEquals(mobile, screen.findViewById<TextView>(R.id.tvPhoneNumber).text.toString())

        // The code goes into the hidden EditText that firstEditText finds inside the code boxes;
        // the idle runs what the typed code posted before the password fields are filled.
        firstEditText(screen.findViewById(R.id.etCode))!!.setText(Backend.server.lastSms(mobile))
        shadowOf(Looper.getMainLooper()).idle()
        screen.findViewById<EditText>(R.id.etPwd).setText("newuser123")
        screen.findViewById<EditText>(R.id.etPwd2).setText("newuser123")
        screen.findViewById<Button>(R.id.btnSend).performClick()
        // Registering finishes the screen with a success toast but signs nobody in, so the token
        // stays null. Signing in afterwards on the kept sign-in screen proves the new password was
        // stored.
        idleMainUntil { screen.isFinishing }
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast())
        assertNull(AuthUtils.getUserToken())

        assertTrue(signInWith(signIn, mobile, "newuser123").isFinishing)
        assertEquals(mobile, AuthUtils.getUserInfo()!!.mobile)
    }

    @Test
    fun withoutTheAgreementTickedNoCodeIsSent() {
        val mobile = "13900000032"
        val (_, screen) = openSignUp()
        screen.findViewById<EditText>(R.id.etPhone).setText(mobile)
        screen.findViewById<Button>(R.id.btnSend).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("请先勾选协议", ShadowToast.getTextOfLatestToast())
        // Without the tick, no code may reach the backend for this mobile and the second step must
        // never appear.
        assertNull(Backend.server.lastSms(mobile))
        assertNull(screen.findViewById<TextView>(R.id.tvPhoneNumber))
        assertFalse(screen.isFinishing)
    }
}
