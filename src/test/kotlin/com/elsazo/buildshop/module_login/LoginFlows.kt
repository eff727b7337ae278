package com.elsazo.buildshop.module_login

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.elsazo.buildshop.Backend
import com.elsazo.buildshop.R
import com.elsazo.buildshop.api.HttpUtil
import com.elsazo.buildshop.api.entity.RegisterEntity
import com.elsazo.buildshop.idleMainUntil
import com.elsazo.buildshop.module_login.signin.SignInActivity
import com.elsazo.buildshop.module_main.main.MainActivity
import com.elsazo.buildshop.module_main.widget.MyWebView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The home page: MainActivity and its web view, whose __native methods the page calls. */
fun home(): Pair<MainActivity, MyWebView> {
    Backend.server
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    return main to main.findViewById(R.id.webView)
}

/** The next activity the app started, checked to be [cls]. */
fun nextStarted(cls: Class<*>): Intent {
    val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    assertEquals(cls.name, intent?.component?.className)
    return intent
}

/** A fresh account made through the app's own register calls (the seeded ones stay as they are). */
fun registerAccount(mobile: String, password: String) = runBlocking {
    val api = HttpUtil.instance.service
    api.registerCode(mobile)
    assertEquals(200, api.register(RegisterEntity(mobile, Backend.server.lastSms(mobile)!!, password)).code)
}

/** Types [mobile] and [password] on the sign-in screen, clicks 登录 and waits for it to close or toast. */
fun signInWith(screen: SignInActivity, mobile: String, password: String): SignInActivity {
    screen.findViewById<EditText>(R.id.etPhone).setText(mobile)
    screen.findViewById<EditText>(R.id.etPwd).setText(password)
    val toasts = ShadowToast.shownToastCount()
    screen.findViewById<View>(R.id.btnSignIn).performClick()
    idleMainUntil { screen.isFinishing || ShadowToast.shownToastCount() > toasts }
    return screen
}

fun signInOnScreen(intent: Intent, mobile: String, password: String): SignInActivity =
    signInWith(Robolectric.buildActivity(SignInActivity::class.java, intent).setup().get(), mobile, password)
