package com.elsazo.buildshop

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elsazo.buildshop.api.HttpUtil
import com.elsazo.buildshop.api.entity.LoginEntity
import com.elsazo.buildshop.base.BaseViewHolder
import com.elsazo.buildshop.model.UserInfoBean
import com.elsazo.buildshop.module_login.util.AuthUtils
import com.elsazo.buildshop.module_main.main.MainActivity
import com.elsazo.buildshop.module_main.widget.MyWebView
import com.elsazo.buildshop.stub.server.BackendServer
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** One backend stand-in for the whole test run; the app is pointed at it by its setting. */
object Backend {
    val server: BackendServer by lazy {
        BackendServer.start(0).also { System.setProperty("buildshop.backend", it.baseUrl) }
    }

    private val http = OkHttpClient()
    private val gson = Gson()
    private val tokens = mutableMapOf<String, String>()

    /** The token of a password login of [account], made once: the other parties' apps, beside the one under test. */
    fun token(account: Pair<String, String>): String = tokens.getOrPut(account.first) {
        call(null as String?, "POST", "/login", mapOf("mobile" to account.first, "password" to account.second))
            .asJsonObject["token"].asString
    }

    /** The answer's envelope; [path] on the stand-in or a full URL; a [RequestBody] goes as it is, another body as JSON. */
    fun send(token: String?, method: String, path: String, body: Any? = null): JsonObject {
        val request = Request.Builder().url(if (path.startsWith("http")) path else server.baseUrl + path)
            .method(method, body?.let { it as? RequestBody ?: RequestBody.create(MediaType.parse("application/json"), gson.toJson(it)) })
        token?.let { request.header("Authorization", it) }
        http.newCall(request.build()).execute().use { return gson.fromJson(it.body()!!.string(), JsonObject::class.java) }
    }

    /** The answer's data; the call must succeed. */
    fun call(token: String?, method: String, path: String, body: Any? = null): JsonElement {
        val answer = send(token, method, path, body)
        assertEquals("$method $path: $answer", 200, answer["code"].asInt)
        return answer["data"]
    }

    fun call(account: Pair<String, String>, method: String, path: String, body: Any? = null) = call(token(account), method, path, body)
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

/** idleMainUntil with the main looper's clock going on [stepMs] each round, so animations and delayed posts run too. */
fun runUntil(stepMs: Long = 100, cond: () -> Boolean) = idleMainUntil {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMs))
    cond()
}

/** The screen this one has just started, once the start arrives, created and resumed as the system would. */
fun <T : Activity> Activity.started(screen: Class<T>): T {
    runUntil { shadowOf(this).peekNextStartedActivity() != null }
    return Robolectric.buildActivity(screen, shadowOf(this).nextStartedActivity).setup().get()
}

/** MainActivity with the home page, where the start chain leaves the user. */
fun home(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

/** The home page's __native bridge, as the page calls it. */
val Activity.bridge: MyWebView
    get() = shadowOf(findViewById<WebView>(R.id.webView)).getJavascriptInterface("__native") as MyWebView

/** The binding of row [position] of [list], laid out as on a phone screen. */
@Suppress("UNCHECKED_CAST")
fun <T> row(list: RecyclerView, position: Int): T {
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 5000)
    return (list.findViewHolderForAdapterPosition(position) as BaseViewHolder).v as T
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
