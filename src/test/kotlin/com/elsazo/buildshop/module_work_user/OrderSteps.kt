package com.elsazo.buildshop.module_work_user

import android.os.Looper
import com.elsazo.buildshop.Accounts
import com.elsazo.buildshop.Backend
import com.elsazo.buildshop.idleMainUntil
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.time.LocalDate

/** idleMainUntil with the clock going on, so the refresh layout's animations end and call back. */
fun runUntil(cond: () -> Boolean) = idleMainUntil {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    cond()
}

/**
 * Steps on the backend stand-in sent as the other screens send them: a customer's repair request
 * (U5), the manager's assignment, the foreman's check-in and completion application, the
 * supervisor's approval and offline acceptance.
 */
object OrderSteps {
    private val http = OkHttpClient()
    private val gson = Gson()
    private val tokens = mutableMapOf<String, String>()

    /** [path] on the backend stand-in, or a full URL; answers the data of a code-200 answer. */
    fun call(token: String, method: String, path: String, body: Any? = null): JsonElement? {
        val url = if (path.startsWith("http")) path else Backend.server.baseUrl + path
        val request = Request.Builder().url(url).header("Authorization", token)
        when (body) {
            null -> request.method(method, null)
            is RequestBody -> request.post(body)
            else -> request.post(RequestBody.create(MediaType.parse("application/json"), gson.toJson(body)))
        }
        val answer = http.newCall(request.build()).execute().use { gson.fromJson(it.body()!!.string(), JsonObject::class.java) }
        assertEquals("$method $path: $answer", 200, answer["code"].asInt)
        return answer["data"]
    }

    fun token(account: Pair<String, String>): String = tokens.getOrPut(account.first) {
        call("", "POST", "/login", mapOf("mobile" to account.first, "password" to account.second))!!.asJsonObject["token"].asString
    }

    /** What the repair screen sends (U5) with an uploaded photo; answers the new booking number. */
    fun repair(customer: Pair<String, String>, shopNo: String): String {
        call(token(customer), "POST", "/booking/repair", mapOf(
            "tenantId" to "2", "shopNo" to shopNo, "provinceId" to "410000000000", "cityId" to "410100000000",
            "countyId" to "410103000000", "address" to "德化步行街", "areaMeasure" to "30", "longitude" to 113.6669,
            "latitude" to 34.7556, "repairDesc" to "灯坏了", "contactPerson" to "李小店", "phone" to customer.first,
            "pictures" to listOf(upload(customer)),
        ))
        return call(token(customer), "POST", "/booking/list", mapOf("type" to 2, "pageSize" to 1, "pageNumber" to 1))!!
            .asJsonObject["data"].asJsonArray[0].asJsonObject["bookingNo"].asString
    }

    private fun upload(account: Pair<String, String>): String {
        val photo = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("folder", "construction")
            .addFormDataPart("file", "photo.png", RequestBody.create(MediaType.parse("image/png"), byteArrayOf(1, 2, 3))).build()
        return call(token(account), "POST", "/funs/upload/image", photo)!!.asString
    }

    private fun order(bookingNo: String): JsonObject =
        call(token(Accounts.MANAGER), "GET", "/api/worklist/progress/detail/$bookingNo")!!.asJsonObject["baseInfo"].asJsonObject

    /** Manager: assigns the first company (its foreman, the seeded supervisor), starting today. */
    fun assign(bookingNo: String) {
        call(token(Accounts.MANAGER), "POST", "/decorate/worklist/assignCompany", mapOf(
            "bookingId" to order(bookingNo)["bookingId"].asLong, "companyId" to 1, "preCheckInDate" to LocalDate.now().toString(),
        ))
    }

    /** Foreman: checks in on site. */
    fun checkIn(bookingNo: String) {
        call(token(Accounts.FOREMAN), "POST", "/api/worklist/checkin/${order(bookingNo)["workId"].asLong}",
            mapOf("latitude" to 34.7535, "longitude" to 113.6659))
    }

    /** Foreman: completion application of a repair with an uploaded photo; supervisor: approves it. */
    fun complete(bookingNo: String) {
        val workId = order(bookingNo)["workId"].asLong
        val url = upload(Accounts.FOREMAN)
        call(token(Accounts.FOREMAN), "POST", "/api/worklist/completeApply", mapOf(
            "workId" to workId, "outdoor" to listOf(url), "indoor" to listOf(url), "machine" to listOf(url), "other" to listOf(url),
        ))
        val form = call(token(Accounts.SUPERVISOR), "GET", "/api/worklist/form/$workId/4")!!.asJsonObject
        call(token(Accounts.SUPERVISOR), "POST", "/api/worklist/audit/${form["applyId"].asLong}", mapOf("approval" to true))
    }

    /** Supervisor: offline acceptance with full marks. */
    fun acceptOffline(bookingNo: String) {
        call(token(Accounts.SUPERVISOR), "POST", "/api/worklist/offline", mapOf(
            "bookingNo" to bookingNo, "others" to "良好",
            "items" to listOf(mapOf("type" to 1, "score" to 40), mapOf("type" to 2, "score" to 30), mapOf("type" to 3, "score" to 30)),
        ))
    }
}
