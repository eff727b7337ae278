package com.elsazo.buildshop.module_work

import android.app.Activity
import android.os.Looper
import android.webkit.WebView
import com.elsazo.buildshop.Accounts
import com.elsazo.buildshop.Backend
import com.elsazo.buildshop.R
import com.elsazo.buildshop.idleMainUntil
import com.elsazo.buildshop.module_main.main.MainActivity
import com.elsazo.buildshop.module_main.widget.MyWebView
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration
import java.time.LocalDate

/** MainActivity with the home page, where the start chain leaves the user. */
fun home(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

/** The home page's __native bridge, as the page calls it. */
val MainActivity.bridge: MyWebView
    get() = shadowOf(findViewById<WebView>(R.id.webView)).getJavascriptInterface("__native") as MyWebView

/** Runs the main looper, its delayed work (animations, SmartRefreshLayout's refresh) included, until cond holds. */
fun waitFor(cond: () -> Boolean) = idleMainUntil {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    cond()
}

val controllers = mutableMapOf<Activity, ActivityController<*>>()

/** The screen this one started, checked to be of class T, and set up as Android would. */
inline fun <reified T : Activity> Activity.opened(): T {
    waitFor { shadowOf(this).peekNextStartedActivity() != null }
    val intent = shadowOf(this).nextStartedActivity
    assertEquals(T::class.java.name, intent.component!!.className)
    return Robolectric.buildActivity(T::class.java, intent).setup().also { controllers[it.get()] = it }.get()
}

/** A finishing screen goes away as Android takes it down (Robolectric leaves that to the test). */
fun Activity.destroy() {
    controllers.remove(this)!!.pause().stop().destroy()
}

/**
 * The other parties' steps on the backend stand-in, made through its own endpoints as their apps
 * make them: the customer's booking page, the manager's assignment, the foreman's check-in and
 * applications, the supervisor's audits and offline acceptance.
 */
object Site {
    private val http = OkHttpClient()
    private val gson = Gson()
    private val tokens = mutableMapOf<String, String>()

    private fun token(account: Pair<String, String>): String = tokens.getOrPut(account.first) {
        call(null, "POST", "/login", mapOf("mobile" to account.first, "password" to account.second))
            .asJsonObject["token"].asString
    }

    /** The answer's envelope. */
    fun send(account: Pair<String, String>?, method: String, path: String, body: Any? = null): JsonObject {
        val request = Request.Builder().url(Backend.server.baseUrl + path)
            .method(method, body?.let { RequestBody.create(MediaType.parse("application/json"), gson.toJson(it)) })
        account?.let { request.header("Authorization", token(it)) }
        http.newCall(request.build()).execute().use {
            return gson.fromJson(it.body()!!.string(), JsonObject::class.java)
        }
    }

    /** The answer's data; the call must succeed. */
    fun call(account: Pair<String, String>?, method: String, path: String, body: Any? = null): JsonElement {
        val answer = send(account, method, path, body)
        assertEquals(answer.toString(), 200, answer["code"].asInt)
        return answer["data"]
    }

    /** The customer's booking page (fit-out, type 1) or repair form (type 2); answers the bookingNo. */
    fun book(shopNo: String, type: Int = 1): String {
        val form = mapOf(
            "brandId" to 1, "tenantId" to "1", "shopNo" to shopNo, "areaMeasure" to "60", "address" to "杭州市西湖区文三路8号",
            "contactPerson" to "李小店", "phone" to "13800000001", "repairDesc" to "门头灯不亮", "pictures" to listOf("/files/p.png"),
        )
        if (type == 1) return call(Accounts.CUSTOMER, "POST", "/booking/reserve", form).asString
        call(Accounts.CUSTOMER, "POST", "/booking/repair", form)
        return call(Accounts.CUSTOMER, "POST", "/booking/list", mapOf("type" to 2, "pageNumber" to 1, "pageSize" to 1))
            .asJsonObject["data"].asJsonArray[0].asJsonObject["bookingNo"].asString
    }

    /** The order's row as the manager's list holds it (ids, state, auditState). */
    fun order(bookingNo: String): JsonObject =
        call(Accounts.MANAGER, "POST", "/api/worklist/search", mapOf("shopNo" to shopNo(bookingNo))).asJsonArray
            .map { it.asJsonObject }.first { it["bookingNo"].asString == bookingNo }

    private val shops = mutableMapOf<String, String>()
    private fun shopNo(bookingNo: String) = shops.getValue(bookingNo)

    /** A booking assigned by the manager to the seeded foreman's company (state 1, to check in). */
    fun assigned(shopNo: String, type: Int = 1): String {
        val no = book(shopNo, type)
        shops[no] = shopNo
        call(Accounts.MANAGER, "POST", "/decorate/worklist/assignCompany", mapOf(
            "bookingId" to order(no)["bookingId"].asLong, "companyId" to 1,
            "preCheckInDate" to LocalDate.now().plusDays(1).toString(),
        ))
        return no
    }

    fun workId(bookingNo: String) = order(bookingNo)["id"].asLong

    /** Checked in by the foreman (state 2, working). */
    fun working(shopNo: String, type: Int = 1): String = assigned(shopNo, type).also {
        call(Accounts.FOREMAN, "POST", "/api/worklist/checkin/${workId(it)}", mapOf("latitude" to 30.28, "longitude" to 120.13))
    }

    /** A pause the foreman applied for, waiting for the supervisor (auditState 3). */
    fun pauseApplied(shopNo: String): String = working(shopNo).also {
        call(Accounts.FOREMAN, "POST", "/api/worklist/pauseApply", mapOf(
            "workId" to workId(it), "type" to 1, "subType" to 11, "startDate" to LocalDate.now().toString(),
            "endDate" to LocalDate.now().plusDays(3).toString(), "pictures" to listOf("/files/p.png"),
        ))
    }

    /** The supervisor's decision on the order's pending application. */
    fun audit(bookingNo: String, type: Int) {
        val form = call(Accounts.SUPERVISOR, "GET", "/api/worklist/form/${workId(bookingNo)}/$type").asJsonObject
        call(Accounts.SUPERVISOR, "POST", "/api/worklist/audit/${form["applyId"].asLong}", mapOf("approval" to true, "reason" to ""))
    }

    /** Paused after the supervisor approved the pause (state 4). */
    fun paused(shopNo: String): String = pauseApplied(shopNo).also { audit(it, 3) }

    /** A repair completed (audit approved) and scored offline by the supervisor (state 5 with projectScore). */
    fun accepted(shopNo: String): String = working(shopNo, 2).also {
        val photos = listOf("/files/p.png")
        call(Accounts.FOREMAN, "POST", "/api/worklist/completeApply", mapOf(
            "workId" to workId(it), "outdoor" to photos, "indoor" to photos, "machine" to photos, "other" to photos,
        ))
        audit(it, 4)
        val form = call(Accounts.SUPERVISOR, "GET", "/api/worklist/offline").asJsonObject
        val items = form["category"].asJsonArray.map { c ->
            val type = c.asJsonObject["type"].asInt
            mapOf("type" to type, "score" to form["items"].asJsonObject[type.toString()].asJsonArray.sumOf { i -> i.asJsonObject["weight"].asInt })
        }
        call(Accounts.SUPERVISOR, "POST", "/api/worklist/offline", mapOf("bookingNo" to it, "items" to items, "others" to "整洁"))
    }

    /** A work log the foreman wrote for the order. */
    fun log(bookingNo: String, message: String) {
        val form = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"),
            "bookingNo=$bookingNo&message=" + java.net.URLEncoder.encode(message, "UTF-8"))
        val request = Request.Builder().url(Backend.server.baseUrl + "/api/decorate/log").post(form)
            .header("Authorization", token(Accounts.FOREMAN)).build()
        http.newCall(request).execute().use { assertEquals(200, gson.fromJson(it.body()!!.string(), JsonObject::class.java)["code"].asInt) }
    }
}
