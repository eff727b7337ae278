// Stand-in for the app's backend server: the in-memory state (loaded from /backend-seed.json)
// and the helpers every area shares (token lookup, role checks, ids, clock, stored files).
package com.elsazo.buildshop.stub.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID
import javax.imageio.ImageIO

object Roles {
    val FOREMAN = setOf(30, 34)
    val SUPERVISOR = setOf(32, 33)
    val MANAGER = setOf(1, 40)
    val STAFF = FOREMAN + SUPERVISOR + MANAGER
}

class Account(
    val id: Int,
    var type: Int,
    var mobile: String,
    var password: String,
    var realName: String?,
    var nikeName: String?,
    var alias: String?,
    var companyId: Int?,
    var avatar: String?,
    var createdAt: String?,
    var loggedIn: Boolean?,
)

class Brand(val key: Int, val value: String, val code: String)
class Company(val key: Int, val value: String, val code: String)
class Worker(val id: Int, val workerName: String, val workerPhone: String, val identity: Int)
/** A camera the EZVIZ cloud knows; [online] as the cloud last told (BackendServer.cameraOnline). */
class CameraDevice(val deviceSerial: String, val validateCode: String, val model: String, var online: Boolean)

class Store(
    val id: Int,
    var code: String,
    var brandId: Int,
    var ownerId: Int,
    var contact: String,
    var phone: String,
    var address: String,
    var areaMeasure: String,
    var provinceId: String,
    var cityId: String,
    var countyId: String,
    var lat: Double,
    var lng: Double,
    var managerId: Int?,
    var managerName: String?,
    var createChannel: Int?,
    var status: Int?,
    var createdAt: String?,
    var updatedAt: String?,
)

class QrPlate(val code: Int, var storeId: Int?)

class Seed(
    val brands: List<Brand>,
    val companies: List<Company>,
    val ads: List<JsonObject>,
    val version: JsonObject,
    val pauseTypes: JsonArray,
    val previewPhotos: List<JsonObject>,
    val acceptForm: JsonObject,
    val accounts: List<Account>,
    val workers: List<Worker>,
    val cameraDevices: List<CameraDevice>,
    val cameras: List<Camera>,
    val stores: List<Store>,
    val qrPlates: List<QrPlate>,
    val imTtl: Int,
)

class StoreApply(
    val id: Int,
    val userId: Int,
    var brandCode: String,
    var brandId: Int,
    var shopNo: String,
    var contact: String,
    var phone: String,
    var lat: Double,
    var lng: Double,
    var provinceId: String,
    var cityId: String,
    var countyId: String,
    var address: String,
    var areaMeasure: String,
    var auditStatus: Int,
    var auditMessage: String?,
    var auditTime: String?,
    val createdAt: String,
    var updatedAt: String,
)

class WorkerApply(
    val id: Int,
    val userId: Int,
    var companyCode: String,
    var identity: Int,
    var workerName: String,
    var workerIdcard: String,
    var idcardFace: String,
    var idcardBack: String,
    var idcardHands: String,
    var state: Int,
    val opLogs: MutableList<JsonObject>,
    val createdAt: String,
    var updatedAt: String,
)

class Camera(
    val id: Int,
    val userId: Int,
    val deviceSerial: String,
    val validateCode: String,
    var deviceName: String,
    val model: String,
    val createdAt: String,
)

class WorkLog(
    val id: Int,
    val orderId: Long,
    val userId: Int,
    val message: String,
    val images: List<String>,
    val createdAt: String,
)

/** One WorkDetailProgressBean entry: type 1 into report, 2 hide, 3 pause, 4 complete, 5 leave (2–5 are applications), 6 offline check, 7 comment. */
class Record(
    val id: Long,
    val type: Int,
    val contents: JsonObject,
    val createdAt: String,
    val userId: Int,
    val userName: String,
    var approval: Boolean? = null,
    var rejectReason: String? = null,
    var updatedAt: String = createdAt,
    var updateder: Int = userId,
)

/** A booking (fit-out type 1 / repair type 2) and the work order made from it. */
class Order(
    val id: Long,
    val workId: Long,
    val bookingNo: String,
    val type: Int,
    val userId: Int,
    val createdAt: String,
    val brandId: Int,
    val shopNo: String,
    val areaMeasure: String,
    val address: String,
    val contactPerson: String,
    val phone: String,
    val provinceId: String,
    val cityId: String,
    val countyId: String,
    val latitude: Double,
    val longitude: Double,
    val repairDesc: String?,
    val repairPictures: List<String>?,
    val remark: String?,
) {
    /** Work-order state: 0 unassigned, 1 to check in, 2/3 working (3 = past the planned end), 4 paused, 5/6 completed (6 = late), 7 left. */
    var state = 0
    var updatedAt = createdAt
    var updateder = userId
    var companyId: Int? = null
    var foremanId: Int? = null
    var supervisorId: Int? = null
    var preCheckInDate: String? = null
    var preCompleteDate: String? = null
    var checkInDate: String? = null
    var checkInLat: Double? = null
    var checkInLng: Double? = null
    var completedDate: String? = null
    var stopStartDate: String? = null
    var stopEndDate: String? = null
    var reported = false
    var concealed = false
    var projectScore: Int? = null
    var commentScore: Int? = null
    var commented = false
    val plumbers = mutableListOf<Int>()
    val woodworkers = mutableListOf<Int>()
    val cameraIds = mutableListOf<Int>()
    val records = mutableListOf<Record>()
    /** WorkProgressBean entries, newest first. */
    val progress = mutableListOf<JsonObject>()
    /** The customer's OpLog entries, newest first. */
    val opLogs = mutableListOf<JsonObject>()

    /** The application waiting for the supervisor, if any. */
    val pending: Record? get() = records.firstOrNull { it.type in 2..5 && it.approval == null }
    val auditState: Int get() = pending?.type ?: 0
}

class SmsCode(val code: String, val purpose: String)

class State(val seed: Seed, val baseUrl: () -> String) {
    val accounts = seed.accounts.toMutableList()
    val tokens = mutableMapOf<String, Int>()
    /** Live codes per "mobile|purpose". */
    val smsCodes = mutableMapOf<String, SmsCode>()
    /** Last code sent per mobile (the SMS gateway's outbox). */
    val outbox = mutableMapOf<String, String>()
    val imOnline = mutableMapOf<Int, JsonObject>()
    val stores = seed.stores.toMutableList()
    val plates = seed.qrPlates.toMutableList()
    val storeApplies = mutableListOf<StoreApply>()
    val workerApplies = mutableListOf<WorkerApply>()
    val workers = seed.workers.toMutableList()
    val cameras = seed.cameras.toMutableList()
    val orders = mutableListOf<Order>()
    val logs = mutableListOf<WorkLog>()
    val files = mutableMapOf<String, RawAnswer>()
    private var nextId = 1000L

    fun newId(): Long = ++nextId
    fun newIntId(): Int = (++nextId).toInt()

    init {
        // Seed images (splash ad, sample photos) are drawn so their URLs answer with a picture.
        val palette = listOf(Color(0xE5, 0x39, 0x35), Color(0x1E, 0x88, 0xE5), Color(0x43, 0xA0, 0x47), Color(0xFB, 0x8C, 0x00))
        (seed.ads.map { it["code"].asString } + seed.previewPhotos.map { it["url"].asString })
            .filter { it.startsWith("/files/") }
            .forEachIndexed { i, url -> files[url.removePrefix("/files/")] = RawAnswer("image/png", png(palette[i % palette.size])) }
    }

    private fun png(color: Color): ByteArray {
        val img = BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB)
        val g = img.createGraphics()
        g.color = color
        g.fillRect(0, 0, 320, 180)
        g.dispose()
        return ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
    }

    /** A seed URL written as "/files/…" made absolute against this server. */
    fun url(u: String): String = if (u.startsWith("/")) baseUrl() + u else u

    /** Stores [bytes] and answers the URL that serves them. */
    fun saveFile(folder: String?, fileName: String, contentType: String, bytes: ByteArray): String {
        val ext = fileName.substringAfterLast('.', "").ifEmpty { "bin" }
        val prefix = folder?.split('/')?.filter { it.isNotEmpty() }?.joinToString("-")?.plus("-") ?: ""
        val name = prefix + UUID.randomUUID().toString().replace("-", "").take(16) + "." + ext
        files[name] = RawAnswer(contentType, bytes)
        return baseUrl() + "/files/" + name
    }

    // --- accounts and roles ---

    fun user(call: Call): Account {
        val id = call.token?.let { tokens[it] } ?: fail("请先登录", 401)
        return accounts.firstOrNull { it.id == id } ?: fail("请先登录", 401)
    }

    fun account(id: Int?): Account? = accounts.firstOrNull { it.id == id }
    fun accountByMobile(mobile: String): Account? = accounts.firstOrNull { it.mobile == mobile }
    fun name(a: Account?): String = a?.realName ?: a?.nikeName ?: a?.mobile ?: ""
    fun brand(id: Int): Brand? = seed.brands.firstOrNull { it.key == id }
    fun company(id: Int?): Company? = seed.companies.firstOrNull { it.key == id }
    fun worker(id: Int): Worker? = workers.firstOrNull { it.id == id }

    fun requireRole(user: Account, roles: Set<Int>) {
        if (user.type !in roles) fail("当前账号无权进行此操作")
    }

    /** Orders a staff member may see: foreman and supervisor their own, manager all. */
    fun visibleOrders(user: Account): List<Order> = when (user.type) {
        in Roles.MANAGER -> orders
        in Roles.FOREMAN -> orders.filter { it.foremanId == user.id }
        in Roles.SUPERVISOR -> orders.filter { it.supervisorId == user.id }
        else -> emptyList()
    }

    fun canSee(user: Account, o: Order): Boolean = o.userId == user.id || visibleOrders(user).contains(o)

    fun orderByNo(user: Account, bookingNo: String): Order {
        val o = orders.firstOrNull { it.bookingNo == bookingNo } ?: fail("工单不存在")
        if (!canSee(user, o)) fail("无权查看该工单")
        return o
    }

    fun orderByWorkId(user: Account, workId: Long): Order {
        val o = orders.firstOrNull { it.workId == workId } ?: fail("工单不存在")
        if (!canSee(user, o)) fail("无权查看该工单")
        return o
    }

    // --- clock ---

    fun now(): String = LocalDateTime.now().format(TIME)
    fun today(): String = LocalDate.now().toString()

    companion object {
        val TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
    }
}

/** A list page in the PagerBean shape; [page] counts from 1. */
fun <T> pager(all: List<T>, page: Int, size: Int, map: (T) -> Any): JsonObject {
    val pageSize = if (size <= 0) 10 else size
    val pageNumber = if (page <= 0) 1 else page
    val totalPage = if (all.isEmpty()) 0 else (all.size + pageSize - 1) / pageSize
    val items = all.drop((pageNumber - 1) * pageSize).take(pageSize).map(map)
    return json(
        "count" to true,
        "data" to items,
        "firstPage" to (pageNumber == 1),
        "hasNext" to (pageNumber < totalPage),
        "lastPage" to (pageNumber >= totalPage),
        "pageNumber" to pageNumber,
        "pageSize" to pageSize,
        "totalPage" to totalPage,
        "totalRow" to all.size,
    )
}
