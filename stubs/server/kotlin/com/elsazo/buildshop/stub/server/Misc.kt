// Stand-in for the app's backend server: the smaller areas — splash ads, version check, brand and
// company options, pause types, sample photos, the offline acceptance form, image upload and the
// files it serves, craftsman applications and worker search, cameras.
package com.elsazo.buildshop.stub.server

import com.google.gson.JsonObject
import java.util.UUID

internal fun registerMisc(r: Router, s: State) {
    r.get("/ads/{positionId}") { c ->
        val position = c.intParam("positionId")
        s.seed.ads.filter { it["positionId"].asInt == position && it["enabled"].asBoolean }
            .sortedBy { it["sorted"].asInt }
            .map { ad -> ad.deepCopy().also { it.addProperty("code", s.url(ad["code"].asString)) } }
    }
    r.get("/app/version/check") { _ ->
        s.seed.version.deepCopy().also { it.addProperty("downloadUrl", s.url(it["downloadUrl"].asString)) }
    }
    r.get("/tenant/options") { _ -> s.seed.brands.map { json("key" to it.key, "value" to it.value) } }
    r.get("/app/build/company/list") { c ->
        s.user(c)
        s.seed.companies.map { json("key" to it.key, "value" to it.value) }
    }
    r.get("/api/worklist/pauseApplyType") { c ->
        s.user(c)
        s.seed.pauseTypes
    }
    r.get("/api/worklist/photo/{type}/{category}") { c ->
        s.user(c)
        val type = c.intParam("type")
        val category = c.intParam("category")
        s.seed.previewPhotos.filter { it["type"].asInt == type && it["category"].asInt == category }
            .map { p -> p.deepCopy().also { it.addProperty("url", s.url(p["url"].asString)) } }
    }
    r.get("/api/worklist/offline") { c ->
        s.user(c)
        s.seed.acceptForm
    }

    // --- images ---
    r.post("/funs/upload/image") { c ->
        s.user(c)
        val file = c.files("file").firstOrNull() ?: fail("请选择要上传的图片")
        if (file.bytes.isEmpty()) fail("图片内容为空")
        s.saveFile(c.field("folder"), file.fileName, file.contentType, file.bytes)
    }
    r.get("/files/{name}") { c -> s.files[c.param("name")] ?: fail("文件不存在", 404) }

    // --- craftsman applications ---
    r.post("/worker/apply") { c ->
        val user = s.user(c)
        val companyCode = c.field("companyCode")?.trim().orEmpty().ifEmpty { fail("请输入所属装修公司编号") }
        if (s.seed.companies.none { it.code == companyCode }) fail("装修公司编号不存在")
        val identity = c.field("identity")?.toIntOrNull()?.takeIf { it in 0..2 } ?: fail("请选择要申请的身份")
        val workerName = c.field("workerName")?.trim().orEmpty().ifEmpty { fail("请输入真实姓名") }
        val idcard = c.field("workerIdcard")?.trim().orEmpty().ifEmpty { fail("请输入身份证号码") }
        fun photo(name: String, missing: String): String =
            c.files(name).firstOrNull()?.let { s.saveFile("worker/apply", it.fileName, it.contentType, it.bytes) }
                ?: c.field(name + "Url")?.takeIf { it.startsWith("http") }
                ?: fail(missing)
        val face = photo("idcardFace", "请拍摄身份证正面照片")
        val back = photo("idcardBack", "请拍摄身份证反面照片")
        val hands = photo("idcardHands", "请拍摄手持身份证照片")
        val now = s.now()
        val id = c.field("id")?.toIntOrNull()
        if (id != null) {
            val a = s.workerApplies.firstOrNull { it.id == id && it.userId == user.id } ?: fail("申请不存在")
            if (a.state != 3 && a.state != 5) fail("申请审核中，不能修改")
            a.companyCode = companyCode; a.identity = identity; a.workerName = workerName; a.workerIdcard = idcard
            a.idcardFace = face; a.idcardBack = back; a.idcardHands = hands
            a.state = 1; a.updatedAt = now
            a.opLogs += workerOpLog(s, user, 1, "重新提交申请", now)
        } else {
            val open = s.workerApplies.lastOrNull { it.userId == user.id }
            if (open != null && open.state != 3 && open.state != 5) fail("您已提交过申请，请勿重复提交")
            s.workerApplies += WorkerApply(
                s.newIntId(), user.id, companyCode, identity, workerName, idcard, face, back, hands, 1,
                mutableListOf(workerOpLog(s, user, 1, "提交申请", now)), now, now,
            )
        }
        true
    }
    r.get("/worker/apply") { c ->
        val user = s.user(c)
        s.workerApplies.lastOrNull { it.userId == user.id }?.let { a ->
            json(
                "companyCode" to a.companyCode, "createdAt" to a.createdAt, "createder" to a.userId, "id" to a.id,
                "idcardBack" to a.idcardBack, "idcardFace" to a.idcardFace, "idcardHands" to a.idcardHands,
                "identity" to a.identity, "opLogs" to a.opLogs, "state" to a.state, "updatedAt" to a.updatedAt,
                "updateder" to a.userId, "userId" to a.userId, "workerIdcard" to a.workerIdcard, "workerName" to a.workerName,
            )
        }
    }
    r.post("/api/worker/search") { c ->
        s.user(c)
        val b = c.json()
        val identity = b.int("identity") ?: fail("缺少身份类型")
        val key = b.str("name")?.trim().orEmpty()
        val found = s.workers.filter { it.identity == identity && (key.isEmpty() || it.workerName.contains(key) || it.workerPhone.contains(key)) }
        pager(found, b.int("pageNumber") ?: 1, b.int("pageSize") ?: 20) {
            json("id" to it.id, "workerName" to it.workerName, "workerPhone" to it.workerPhone)
        }
    }

    // --- cameras ---
    r.post("/camera/add") { c ->
        val user = s.user(c)
        val b = c.json()
        val serial = b.str("deviceSerial")?.trim().orEmpty().ifEmpty { fail("设备序列号为空") }
        val device = s.seed.cameraDevices.firstOrNull { it.deviceSerial == serial } ?: fail("设备不存在")
        if (device.validateCode != b.str("validateCode")) fail("设备验证码错误")
        val bound = s.cameras.firstOrNull { it.deviceSerial == serial }
        if (bound != null && bound.userId != user.id) fail("该设备已被添加")
        // EZVIZ binds only an online camera: an offline one needs its Wi-Fi set up first (20029 when already bound).
        if (!device.online) fail("设备不在线", if (bound != null) 20029 else 20007)
        if (bound != null) fail("该设备已被添加")
        val name = b.str("deviceName")?.trim().orEmpty().ifEmpty { "摄像头$serial" }
        s.cameras += Camera(s.newIntId(), user.id, serial, device.validateCode, name, b.str("model") ?: device.model, s.now())
        true
    }
    r.post("/camera/update") { c ->
        val user = s.user(c)
        val b = c.json()
        val camera = s.cameras.firstOrNull { it.id == b.int("id") && it.userId == user.id } ?: fail("设备不存在")
        camera.deviceName = b.str("deviceName")?.trim().orEmpty().ifEmpty { fail("请输入设备名称") }
        true
    }
    r.delete("/camera/{deviceSerial}") { c ->
        val user = s.user(c)
        val camera = s.cameras.firstOrNull { it.deviceSerial == c.param("deviceSerial") && it.userId == user.id } ?: fail("设备不存在")
        s.cameras.remove(camera)
        s.orders.forEach { it.cameraIds.remove(camera.id) }
        true
    }
    r.get("/camera/mine") { c ->
        val user = s.user(c)
        s.cameras.filter { it.userId == user.id }.map { cameraBean(it) }
    }
    r.get("/camera/token") { c ->
        s.user(c)
        // The access token is made here from a random UUID, with an expiry seven days from now,
        // instead of being obtained from the EZVIZ cloud, so it is not a token that EZVIZ has
        // issued.
        json("accessToken" to "at." + UUID.randomUUID().toString().replace("-", ""), "expireTime" to System.currentTimeMillis() + 7L * 24 * 3600 * 1000)
    }
}

fun cameraBean(cam: Camera) = json(
    "createdAt" to cam.createdAt, "deviceName" to cam.deviceName, "deviceSerial" to cam.deviceSerial,
    "model" to cam.model, "encrypt" to false, "id" to cam.id, "userId" to cam.userId,
    "validateCode" to cam.validateCode, "status" to 1,
)

private fun workerOpLog(s: State, by: Account?, state: Int, message: String, at: String, reviewer: String = "平台"): JsonObject =
    json("message" to message, "opDate" to at, "state" to state, "userId" to (by?.id ?: 0), "userName" to (by?.let { s.name(it) } ?: reviewer))

/** Test hook body: company (2 pass / 3 refuse) then platform (4 pass / 5 refuse) review. */
internal fun reviewWorkerApplication(s: State, applyId: Int, state: Int, reason: String?) {
    val a = s.workerApplies.firstOrNull { it.id == applyId } ?: fail("申请不存在")
    val from = when (state) { 2, 3 -> 1; 4, 5 -> 2; else -> fail("审核状态无效") }
    if (a.state != from) fail("申请当前状态不能进行此审核")
    val now = s.now()
    val message = when (state) {
        2 -> "公司审核通过"
        3 -> "公司审核失败：" + (reason ?: "资料不全")
        4 -> "平台审核通过"
        else -> "平台审核失败：" + (reason ?: "资料不全")
    }
    val company = s.seed.companies.first { it.code == a.companyCode }
    a.state = state
    a.updatedAt = now
    a.opLogs += workerOpLog(s, null, state, message, now, if (state < 4) company.value else "平台")
    if (state == 4) {
        val user = s.account(a.userId) ?: return
        if (a.identity == 0) {
            user.type = 30
            user.companyId = company.key
            user.realName = a.workerName
        } else {
            s.workers += Worker(s.newIntId(), a.workerName, user.mobile, a.identity)
        }
    }
}
