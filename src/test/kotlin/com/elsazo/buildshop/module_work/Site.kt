package com.elsazo.buildshop.module_work

import android.app.Activity
import com.elsazo.buildshop.Accounts
import com.elsazo.buildshop.Backend
import com.elsazo.buildshop.runUntil
import com.google.gson.JsonObject
import okhttp3.MediaType
import okhttp3.RequestBody
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.LocalDate

val controllers = mutableMapOf<Activity, ActivityController<*>>()

/** The screen this one started, checked to be of class T, and set up as Android would. */
inline fun <reified T : Activity> Activity.opened(): T {
    runUntil { shadowOf(this).peekNextStartedActivity() != null }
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
    /** The customer's booking page (fit-out, type 1) or repair form (type 2); answers the bookingNo. */
    fun book(shopNo: String, type: Int = 1): String {
        val form = mapOf(
            "brandId" to 1, "tenantId" to "1", "shopNo" to shopNo, "areaMeasure" to "60", "address" to "杭州市西湖区文三路8号",
            "contactPerson" to "李小店", "phone" to "13800000001", "repairDesc" to "门头灯不亮", "pictures" to listOf("/files/p.png"),
        )
        if (type == 1) return Backend.call(Accounts.CUSTOMER, "POST", "/booking/reserve", form).asString
        Backend.call(Accounts.CUSTOMER, "POST", "/booking/repair", form)
        return Backend.call(Accounts.CUSTOMER, "POST", "/booking/list", mapOf("type" to 2, "pageNumber" to 1, "pageSize" to 1))
            .asJsonObject["data"].asJsonArray[0].asJsonObject["bookingNo"].asString
    }

    /** The order's row as the manager's list holds it (ids, state, auditState). */
    fun order(bookingNo: String): JsonObject =
        Backend.call(Accounts.MANAGER, "POST", "/api/worklist/search", mapOf("shopNo" to shopNo(bookingNo))).asJsonArray
            .map { it.asJsonObject }.first { it["bookingNo"].asString == bookingNo }

    private val shops = mutableMapOf<String, String>()
    private fun shopNo(bookingNo: String) = shops.getValue(bookingNo)

    /** A booking assigned by the manager to the seeded foreman's company (state 1, to check in). */
    fun assigned(shopNo: String, type: Int = 1): String {
        val no = book(shopNo, type)
        shops[no] = shopNo
        Backend.call(Accounts.MANAGER, "POST", "/decorate/worklist/assignCompany", mapOf(
            "bookingId" to order(no)["bookingId"].asLong, "companyId" to 1,
            "preCheckInDate" to LocalDate.now().plusDays(1).toString(),
        ))
        return no
    }

    fun workId(bookingNo: String) = order(bookingNo)["id"].asLong

    /** Checked in by the foreman (state 2, working). */
    fun working(shopNo: String, type: Int = 1): String = assigned(shopNo, type).also {
        Backend.call(Accounts.FOREMAN, "POST", "/api/worklist/checkin/${workId(it)}", mapOf("latitude" to 30.28, "longitude" to 120.13))
    }

    /** A pause the foreman applied for, waiting for the supervisor (auditState 3). */
    fun pauseApplied(shopNo: String): String = working(shopNo).also {
        Backend.call(Accounts.FOREMAN, "POST", "/api/worklist/pauseApply", mapOf(
            "workId" to workId(it), "type" to 1, "subType" to 11, "startDate" to LocalDate.now().toString(),
            "endDate" to LocalDate.now().plusDays(3).toString(), "pictures" to listOf("/files/p.png"),
        ))
    }

    /** The supervisor's decision on the order's pending application. */
    fun audit(bookingNo: String, type: Int) {
        val form = Backend.call(Accounts.SUPERVISOR, "GET", "/api/worklist/form/${workId(bookingNo)}/$type").asJsonObject
        Backend.call(Accounts.SUPERVISOR, "POST", "/api/worklist/audit/${form["applyId"].asLong}", mapOf("approval" to true, "reason" to ""))
    }

    /** Paused after the supervisor approved the pause (state 4). */
    fun paused(shopNo: String): String = pauseApplied(shopNo).also { audit(it, 3) }

    /** A repair completed (audit approved) and scored offline by the supervisor (state 5 with projectScore). */
    fun accepted(shopNo: String): String = working(shopNo, 2).also {
        val photos = listOf("/files/p.png")
        Backend.call(Accounts.FOREMAN, "POST", "/api/worklist/completeApply", mapOf(
            "workId" to workId(it), "outdoor" to photos, "indoor" to photos, "machine" to photos, "other" to photos,
        ))
        audit(it, 4)
        val form = Backend.call(Accounts.SUPERVISOR, "GET", "/api/worklist/offline").asJsonObject
        val items = form["category"].asJsonArray.map { c ->
            val type = c.asJsonObject["type"].asInt
            mapOf("type" to type, "score" to form["items"].asJsonObject[type.toString()].asJsonArray.sumOf { i -> i.asJsonObject["weight"].asInt })
        }
        Backend.call(Accounts.SUPERVISOR, "POST", "/api/worklist/offline", mapOf("bookingNo" to it, "items" to items, "others" to "整洁"))
    }

    /** A work log the foreman wrote for the order. */
    fun log(bookingNo: String, message: String) {
        Backend.call(Accounts.FOREMAN, "POST", "/api/decorate/log", RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"),
            "bookingNo=$bookingNo&message=" + java.net.URLEncoder.encode(message, "UTF-8")))
    }
}
