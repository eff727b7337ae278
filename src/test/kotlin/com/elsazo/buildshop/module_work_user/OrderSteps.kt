package com.elsazo.buildshop.module_work_user

import com.elsazo.buildshop.Accounts
import com.elsazo.buildshop.Backend
import com.google.gson.JsonObject
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.time.LocalDate

/**
 * Steps on the backend stand-in sent as the other screens send them: a customer's repair request
 * (U5), the manager's assignment, the foreman's check-in and completion application, the
 * supervisor's approval and offline acceptance.
 */
object OrderSteps {
    /** What the repair screen sends (U5) with an uploaded photo; answers the new booking number. */
    fun repair(customer: Pair<String, String>, shopNo: String): String {
        Backend.call(customer, "POST", "/booking/repair", mapOf(
            "tenantId" to "2", "shopNo" to shopNo, "provinceId" to "410000000000", "cityId" to "410100000000",
            "countyId" to "410103000000", "address" to "德化步行街", "areaMeasure" to "30", "longitude" to 113.6669,
            "latitude" to 34.7556, "repairDesc" to "灯坏了", "contactPerson" to "李小店", "phone" to customer.first,
            "pictures" to listOf(upload(customer)),
        ))
        return Backend.call(customer, "POST", "/booking/list", mapOf("type" to 2, "pageSize" to 1, "pageNumber" to 1))
            .asJsonObject["data"].asJsonArray[0].asJsonObject["bookingNo"].asString
    }

    private fun upload(account: Pair<String, String>): String {
        val photo = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("folder", "construction")
            .addFormDataPart("file", "photo.png", RequestBody.create(MediaType.parse("image/png"), byteArrayOf(1, 2, 3))).build()
        return Backend.call(account, "POST", "/funs/upload/image", photo).asString
    }

    private fun order(bookingNo: String): JsonObject =
        Backend.call(Accounts.MANAGER, "GET", "/api/worklist/progress/detail/$bookingNo").asJsonObject["baseInfo"].asJsonObject

    /** Manager: assigns the first company (its foreman, the seeded supervisor), starting today. */
    fun assign(bookingNo: String) {
        Backend.call(Accounts.MANAGER, "POST", "/decorate/worklist/assignCompany", mapOf(
            "bookingId" to order(bookingNo)["bookingId"].asLong, "companyId" to 1, "preCheckInDate" to LocalDate.now().toString(),
        ))
    }

    /** Foreman: checks in on site. */
    fun checkIn(bookingNo: String) {
        Backend.call(Accounts.FOREMAN, "POST", "/api/worklist/checkin/${order(bookingNo)["workId"].asLong}",
            mapOf("latitude" to 34.7535, "longitude" to 113.6659))
    }

    /** Foreman: completion application of a repair with an uploaded photo; supervisor: approves it. */
    fun complete(bookingNo: String) {
        val workId = order(bookingNo)["workId"].asLong
        val url = upload(Accounts.FOREMAN)
        Backend.call(Accounts.FOREMAN, "POST", "/api/worklist/completeApply", mapOf(
            "workId" to workId, "outdoor" to listOf(url), "indoor" to listOf(url), "machine" to listOf(url), "other" to listOf(url),
        ))
        val form = Backend.call(Accounts.SUPERVISOR, "GET", "/api/worklist/form/$workId/4").asJsonObject
        Backend.call(Accounts.SUPERVISOR, "POST", "/api/worklist/audit/${form["applyId"].asLong}", mapOf("approval" to true))
    }

    /** Supervisor: offline acceptance with full marks. */
    fun acceptOffline(bookingNo: String) {
        Backend.call(Accounts.SUPERVISOR, "POST", "/api/worklist/offline", mapOf(
            "bookingNo" to bookingNo, "others" to "良好",
            "items" to listOf(mapOf("type" to 1, "score" to 40), mapOf("type" to 2, "score" to 30), mapOf("type" to 3, "score" to 30)),
        ))
    }
}
