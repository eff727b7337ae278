package com.elsazo.buildshop

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.elsazo.buildshop.api.HttpUtil
import com.elsazo.buildshop.api.entity.LoginEntity
import com.elsazo.buildshop.model.UserInfoBean
import com.elsazo.buildshop.module_login.util.AuthUtils
import com.elsazo.buildshop.stub.server.BackendServer
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

/** One backend stand-in for the whole test run; the app is pointed at it by its setting. */
object Backend {
    val server: BackendServer by lazy {
        BackendServer.start(0).also { System.setProperty("buildshop.backend", it.baseUrl) }
    }
}

/** Runs the main looper (paused mode) until cond holds; background threads go on meanwhile. */
fun idleMainUntil(timeoutMs: Long = 60_000, cond: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (cond()) return
        if (System.currentTimeMillis() > end) throw AssertionError("timeout")
        Thread.sleep(10)
    }
}

/** Every visible view under root, one line each: class, id and text. */
fun describe(root: View, depth: Int = 0, out: StringBuilder = StringBuilder()): String {
    if (root.visibility != View.VISIBLE) return out.toString()
    val id = if (root.id != View.NO_ID) try {
        "#" + root.resources.getResourceEntryName(root.id)
    } catch (e: Exception) {
        ""
    } else ""
    val text = (root as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
    out.append("  ".repeat(depth)).append(root.javaClass.simpleName).append(id).append(text).append('\n')
    if (root is ViewGroup) for (i in 0 until root.childCount) describe(root.getChildAt(i), depth + 1, out)
    return out.toString()
}

fun describe(activity: Activity): String = describe(activity.window.decorView)

/** The seeded accounts of stubs/server/data/backend-seed.json: mobile to password. */
object Accounts {
    val CUSTOMER = "13800000001" to "customer123"
    val FOREMAN = "13800000002" to "foreman123"
    val SUPERVISOR = "13800000003" to "supervisor123"
    val MANAGER = "13800000004" to "manager123"
    val SHOPKEEPER = "13800000005" to "shopkeeper123"
}

/** Signs in as the app does after a password login: the real /login call, then AuthUtils.signInSuccess. */
fun signInAs(account: Pair<String, String>): UserInfoBean {
    Backend.server
    val user = runBlocking { HttpUtil.instance.service.login(LoginEntity(account.first, account.second)) }.data
    AuthUtils.signInSuccess(user)
    return user
}
