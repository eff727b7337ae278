// Stand-in for the app's backend server: bookings (fit-out reservation from the web page, repair)
// and the work orders made from them — customer list/detail/progress, staff lists, the foreman's
// check-in/report/applications, the supervisor's audits and offline acceptance, the manager's
// company assignment, customer comments and work logs.
package com.elsazo.buildshop.stub.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.LocalDate
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

internal fun registerOrders(r: Router, s: State) {
    // --- customer: bookings ---
    r.post("/booking/reserve") { c ->
        val user = s.user(c)
        val b = c.json()
        val brandId = b.int("brandId") ?: fail("请选择品牌")
        s.brand(brandId) ?: fail("品牌不存在")
        val o = newOrder(
            s, user, 1, brandId,
            shopNo = b.required("shopNo", "请输入门牌编号"),
            area = b.required("areaMeasure", "请输入面积"),
            address = b.required("address", "请输入店铺地址"),
            contact = b.required("contactPerson", "请输入联系人姓名"),
            phone = b.required("phone", "请输入联系电话"),
            provinceId = b.str("provinceId") ?: "", cityId = b.str("cityId") ?: "", countyId = b.str("countyId") ?: "",
            lat = b.dbl("latitude") ?: 0.0,
            lng = b.dbl("longitude") ?: 0.0,
            repairDesc = null, pictures = null, remark = b.str("remark"),
        )
        o.bookingNo
    }
    r.post("/booking/repair") { c ->
        val user = s.user(c)
        val b = c.json()
        val brandId = b.str("tenantId")?.toIntOrNull() ?: fail("请选择品牌")
        s.brand(brandId) ?: fail("品牌不存在")
        val pictures = b.arr("pictures")?.map { it.asString }.orEmpty()
        if (pictures.isEmpty()) fail("请上传维修图片")
        newOrder(
            s, user, 2, brandId,
            shopNo = b.required("shopNo", "请输入门牌编号"),
            area = b.required("areaMeasure", "请输入面积"),
            address = b.required("address", "请选择店铺地址"),
            contact = b.required("contactPerson", "请输入联系人姓名"),
            phone = b.required("phone", "请输入联系电话"),
            provinceId = b.str("provinceId") ?: "", cityId = b.str("cityId") ?: "", countyId = b.str("countyId") ?: "",
            lat = b.dbl("latitude") ?: 0.0, lng = b.dbl("longitude") ?: 0.0,
            repairDesc = b.required("repairDesc", "请输入维修描述"), pictures = pictures, remark = null,
        )
        true
    }
    r.post("/booking/list") { c ->
        val user = s.user(c)
        val b = c.json()
        val type = b.int("type") ?: 1
        val mine = s.orders.filter { it.userId == user.id && it.type == type }.reversed()
        pager(mine, b.int("pageNumber") ?: 1, b.int("pageSize") ?: 10) { o ->
            json(
                "address" to o.address, "bookingNo" to o.bookingNo, "commented" to o.commented, "createdAt" to o.createdAt,
                "id" to o.id, "remark" to o.remark, "shopNo" to o.shopNo, "state" to customerState(o), "type" to o.type,
                "workId" to o.workId, "cameras" to cameras(s, o),
            )
        }
    }
    r.get("/booking/{bookingNo}") { c ->
        val user = s.user(c)
        val o = s.orderByNo(user, c.param("bookingNo"))
        json(
            "address" to o.address, "areaMeasure" to o.areaMeasure, "bookingNo" to o.bookingNo, "brandId" to o.brandId,
            "cityId" to o.cityId, "commented" to o.commented, "contactPerson" to o.contactPerson, "createdAt" to o.createdAt,
            "createder" to o.userId, "designer" to "", "id" to o.id, "latitude" to o.latitude, "longitude" to o.longitude,
            "opLogs" to o.opLogs, "phone" to o.phone, "provinceId" to o.provinceId, "repairJson" to repairJson(o),
            "shopNo" to o.shopNo, "state" to customerState(o), "supervisor" to s.account(o.supervisorId)?.let { s.name(it) },
            "type" to o.type, "updatedAt" to o.updatedAt, "updateder" to o.updateder, "userId" to o.userId, "remark" to o.remark,
        )
    }
    r.get("/api/worklist/customer/progress/{bookingNo}") { c ->
        val user = s.user(c)
        val o = s.orderByNo(user, c.param("bookingNo"))
        val leader = s.account(o.foremanId)
        json(
            "address" to o.address, "areaMeasure" to o.areaMeasure, "bookingNo" to o.bookingNo,
            "brand" to (s.brand(o.brandId)?.value ?: ""), "checkInDate" to o.checkInDate,
            "companyName" to s.company(o.companyId)?.value, "completedDate" to o.completedDate,
            "leaderName" to leader?.let { s.name(it) }, "leaderPhone" to leader?.mobile, "commentScore" to o.commentScore,
            "repairJson" to repairJson(o), "opLogs" to o.opLogs, "plumbers" to names(s, o.plumbers),
            "woodworkers" to names(s, o.woodworkers), "cameras" to cameras(s, o), "preCompleteDate" to o.preCompleteDate,
            "shopNo" to o.shopNo, "state" to customerState(o), "type" to o.type, "repairLevel" to repairLevel(o),
        )
    }
    r.post("/api/worklist/comment") { c ->
        val user = s.user(c)
        val b = c.json()
        val o = s.orderByNo(user, b.required("bookingNo", "缺少工单号"))
        if (o.userId != user.id) fail("只能评价自己的工单")
        if (o.state != 5 && o.state != 6) fail("项目尚未完工，暂不能评价")
        if (o.commented) fail("该工单已评价")
        val scores = listOf("quality", "efficiency", "attitude", "settlement").associateWith { k ->
            b.int(k)?.takeIf { it in 1..5 } ?: fail("请为每一项打分（1~5分）")
        }
        val pictures = b.arr("pictures")?.map { it.asString }.orEmpty()
        addRecord(s, o, user, 7, json(
            "attitude" to scores["attitude"], "comments" to b.str("comments"), "efficiency" to scores["efficiency"],
            "pictures" to pictures, "quality" to scores["quality"], "settlement" to scores["settlement"],
        ))
        o.commented = true
        o.commentScore = (scores.values.sum() / 4.0).roundToInt()
        progress(s, o, 21, "用户已评价，综合评分${o.commentScore}分")
        touch(s, o, user)
        true
    }

    // --- staff: lists ---
    r.post("/api/worklist/list") { c ->
        val user = s.user(c)
        val b = c.json()
        val tab = b.int("type") ?: 0
        val list = s.visibleOrders(user).filter { inTab(it, tab) }.reversed()
        pager(list, b.int("pageNumber") ?: 1, b.int("pageSize") ?: 20) { workListBean(s, it) }
    }
    r.get("/api/worklist/count") { c ->
        val list = s.visibleOrders(s.user(c))
        json(
            "auditingCount" to list.count { inTab(it, 4) }, "completedCount" to list.count { inTab(it, 5) },
            "pauseCount" to list.count { inTab(it, 3) }, "unCheckInCount" to list.count { inTab(it, 1) },
            "workingCount" to list.count { inTab(it, 2) }, "allCount" to list.size,
        )
    }
    r.post("/api/worklist/search") { c ->
        val user = s.user(c)
        val shopNo = c.json().str("shopNo")?.trim().orEmpty().ifEmpty { fail("门店编号不能为空") }
        s.visibleOrders(user).filter { it.shopNo.contains(shopNo, ignoreCase = true) }.reversed().map { workListBean(s, it) }
    }
    r.post("/api/worklist/nearby") { c ->
        val user = s.user(c)
        val b = c.json()
        val lat = b.dbl("latitude") ?: fail("缺少位置")
        val lng = b.dbl("longitude") ?: fail("缺少位置")
        s.visibleOrders(user)
            .filter { it.state != 7 && !(it.latitude == 0.0 && it.longitude == 0.0) }
            .map { it to meters(lat, lng, it.latitude, it.longitude) }
            .filter { it.second <= NEARBY_METERS }
            .sortedBy { it.second }
            .map { (o, d) ->
                json(
                    "address" to o.address, "areaMeasure" to o.areaMeasure, "bookingNo" to o.bookingNo, "brandId" to o.brandId,
                    "companyName" to (s.company(o.companyId)?.value ?: ""), "distance" to d, "latitude" to o.latitude,
                    "longitude" to o.longitude, "shopNo" to o.shopNo, "type" to o.type, "workId" to o.workId,
                )
            }
    }
    r.get("/api/worklist/progress/detail/{bookingNo}") { c ->
        val user = s.user(c)
        val o = s.orderByNo(user, c.param("bookingNo"))
        val leader = s.account(o.foremanId)
        val base = json(
            "address" to o.address, "areaMeasure" to o.areaMeasure, "bookingId" to o.id, "bookingNo" to o.bookingNo,
            "brand" to (s.brand(o.brandId)?.value ?: ""), "checkInDate" to o.checkInDate, "commentScore" to (o.commentScore ?: 0),
            "companyName" to s.company(o.companyId)?.value, "completedDate" to o.completedDate, "latitude" to o.latitude,
            "supervisor" to s.account(o.supervisorId)?.let { s.name(it) }, "leaderName" to leader?.let { s.name(it) },
            "leaderPhone" to leader?.mobile, "longitude" to o.longitude, "plumbers" to names(s, o.plumbers),
            "woodworkers" to names(s, o.woodworkers), "cameras" to cameras(s, o), "preCompleteDate" to o.preCompleteDate,
            "projectScore" to o.projectScore, "repairJson" to repairJson(o), "repairLevel" to (repairLevel(o) ?: 0),
            "shopNo" to o.shopNo, "state" to shownState(o), "type" to o.type, "auditState" to o.auditState,
            "reported" to o.reported, "workId" to o.workId, "concealed" to o.concealed,
            "revokePauseApply" to (o.pending?.type == 3),
        )
        json("baseInfo" to base, "details" to o.records.map { recordBean(o, it) })
    }
    r.get("/api/worklist/progress/{bookingNo}") { c ->
        val user = s.user(c)
        s.orderByNo(user, c.param("bookingNo")).progress
    }
    r.get("/api/worklist/workers/{workId}") { c ->
        val user = s.user(c)
        val o = s.orderByWorkId(user, c.longParam("workId"))
        json("plumbers" to workers(s, o.plumbers), "woodworkers" to workers(s, o.woodworkers))
    }

    // --- manager ---
    r.post("/decorate/worklist/assignCompany") { c ->
        val user = s.user(c)
        s.requireRole(user, Roles.MANAGER)
        val b = c.json()
        val o = s.orders.firstOrNull { it.id == b.long("bookingId") } ?: fail("预约单不存在")
        if (o.state != 0 && o.state != -1) fail("该工单已分配施工方")
        val company = s.company(b.int("companyId")) ?: fail("请选择施工方")
        val foreman = s.accounts.firstOrNull { it.type in Roles.FOREMAN && it.companyId == company.key }
            ?: fail("该施工方暂无可分配的工长")
        val supervisor = s.accounts.firstOrNull { it.type in Roles.SUPERVISOR } ?: fail("暂无可分配的质控人员")
        val preCheckIn = b.str("preCheckInDate")?.trim().orEmpty()
        if (o.type == 1 && preCheckIn.isEmpty()) fail("请选择施工时间")
        // A repair needs no date: an empty (or unreadable) one means today.
        val start = if (o.type == 2) runCatching { parseDate(preCheckIn) }.getOrDefault(LocalDate.now()) else parseDate(preCheckIn)
        o.companyId = company.key
        o.foremanId = foreman.id
        o.supervisorId = supervisor.id
        o.preCheckInDate = start.toString()
        o.preCompleteDate = start.plusDays(if (o.type == 1) 30 else 7).toString()
        o.state = 1
        touch(s, o, user)
        opLog(s, o, 5, "已分配装修公司", json("companyName" to company.value))
        opLog(s, o, 7, "已分配工长")
        progress(s, o, 4, "已分配施工方${company.value}，工长${s.name(foreman)}，待进场")
        true
    }

    // --- foreman ---
    r.post("/api/worklist/checkin/{id}") { c ->
        val (user, o) = foremanOrder(s, c, c.longParam("id"))
        if (o.state !in -1..1) fail("当前状态不能进场")
        if (o.auditState != 0) fail("有待审核的申请，暂不能进场")
        val b = c.json()
        o.checkInLat = b.dbl("latitude") ?: fail("缺少定位")
        o.checkInLng = b.dbl("longitude") ?: fail("缺少定位")
        o.checkInDate = s.now()
        o.state = 2
        touch(s, o, user)
        opLog(s, o, 9, "已进场")
        progress(s, o, 8, "工长${s.name(user)}已进场签到")
        true
    }
    r.post("/api/worklist/reportInfoBeforeWorking") { c ->
        val b = c.json()
        val (user, o) = foremanOrder(s, c, b.long("workId") ?: fail("缺少工单"))
        if (o.state != 2 && o.state != 3) fail("进场后才能报备")
        if (o.type != 1) fail("维修工单无需报备")
        if (o.reported) fail("该工单已报备")
        val plumbers = workerIds(s, b, "plumbers", 1)
        val woodworkers = workerIds(s, b, "woodworkers", 2)
        val cameraIds = b.arr("cameras")?.mapNotNull { it.intOrNull() }.orEmpty()
        if (cameraIds.isEmpty()) fail("请至少选择一个摄像头")
        val cams = cameraIds.map { id -> s.cameras.firstOrNull { it.id == id && it.userId == user.id } ?: fail("摄像头不存在") }
        val contracts = b.strings("contracts").ifEmpty { fail("请上传进场手续照片") }
        val shops = b.strings("shops").ifEmpty { fail("请上传门店照片") }
        o.plumbers.apply { clear(); addAll(plumbers) }
        o.woodworkers.apply { clear(); addAll(woodworkers) }
        o.cameraIds.apply { clear(); addAll(cams.map { it.id }) }
        o.reported = true
        addRecord(s, o, user, 1, json(
            "userName" to s.name(user), "userId" to user.id, "cameras" to cams.map { it.deviceName },
            "contracts" to contracts, "shops" to shops, "plumbers" to names(s, plumbers), "woodworkers" to names(s, woodworkers),
        ))
        touch(s, o, user)
        progress(s, o, 9, "已报备进场信息")
        true
    }
    r.post("/api/worklist/setWorkers") { c ->
        val b = c.json()
        val (user, o) = foremanOrder(s, c, b.long("workId") ?: fail("缺少工单"))
        if (o.state !in 1..4) fail("当前状态不能修改施工成员")
        val plumbers = workerIds(s, b, "plumbers", 1)
        val woodworkers = workerIds(s, b, "woodworkers", 2)
        o.plumbers.apply { clear(); addAll(plumbers) }
        o.woodworkers.apply { clear(); addAll(woodworkers) }
        touch(s, o, user)
        true
    }
    r.post("/api/worklist/hideProjectApply") { c ->
        val b = c.json()
        val (user, o) = foremanOrder(s, c, b.long("workId") ?: fail("缺少工单"))
        working(o)
        if (o.type != 1 || !o.reported) fail("报备后才能申请隐蔽工程验收")
        if (o.concealed) fail("隐蔽工程已通过")
        val content = json("userId" to user.id, "userName" to s.name(user))
        for ((key, label) in listOf("door" to "门头", "ceiling" to "天花", "wall" to "墙面", "power" to "水电")) {
            content.add(key, gson.toJsonTree(b.strings(key).ifEmpty { fail("请上传${label}照片") }))
        }
        apply(s, o, user, 2, content, 10, "提交隐蔽工程验收申请")
    }
    r.post("/api/worklist/completeApply") { c ->
        val b = c.json()
        val (user, o) = foremanOrder(s, c, b.long("workId") ?: fail("缺少工单"))
        working(o)
        if (o.type == 1 && !o.concealed) fail("隐蔽工程通过后才能申请完工验收")
        val content = json("userId" to user.id, "userName" to s.name(user))
        for ((key, label) in listOf("outdoor" to "室外", "indoor" to "室内", "machine" to "机器设备", "other" to "其他细节")) {
            content.add(key, gson.toJsonTree(b.strings(key).ifEmpty { fail("请上传${label}照片") }))
        }
        apply(s, o, user, 4, content, 18, "提交完工验收申请")
    }
    r.post("/api/worklist/giveUpApply") { c ->
        val b = c.json()
        val (user, o) = foremanOrder(s, c, b.long("workId") ?: fail("缺少工单"))
        if (o.state !in -1..3) fail("当前状态不能申请离场")
        if (o.auditState != 0) fail("已有待审核的申请")
        val reason = b.required("reason", "请输入离场原因")
        val pictures = b.strings("pictures").ifEmpty { fail("请上传离场照片") }
        apply(s, o, user, 5, json("userName" to s.name(user), "userId" to user.id, "pictures" to pictures, "reason" to reason), 5, "提交离场申请")
    }
    r.post("/api/worklist/pauseApply") { c ->
        val b = c.json()
        val (user, o) = foremanOrder(s, c, b.long("workId") ?: fail("缺少工单"))
        working(o)
        val type = s.seed.pauseTypes.map { it.asJsonObject }.firstOrNull { it["id"].asInt == b.int("type") } ?: fail("请选择停工类型")
        val children = type.arr("children")?.takeIf { it.size() > 0 }?.map { it.asJsonObject }
        val subTypeId = b.int("subType")
        val subType = if (children == null) null else children.firstOrNull { it["id"].asInt == subTypeId } ?: fail("请选择停工子类型")
        val start = b.required("startDate", "请选择停工时间")
        val end = b.required("endDate", "请选择预计复工时间")
        if (parseDate(end) <= parseDate(start)) fail("预计复工时间须晚于停工时间")
        val pictures = b.strings("pictures").ifEmpty { fail("请上传照片") }
        apply(s, o, user, 3, json(
            "endDate" to end, "pictures" to pictures, "reason" to b.str("reason"), "startDate" to start,
            "subType" to subType?.get("id")?.asInt, "subTypeTitle" to subType?.get("title")?.asString,
            "type" to type["id"].asInt, "typeTitle" to type["title"].asString, "userId" to user.id, "userName" to s.name(user),
        ), 13, "提交停工申请")
    }
    r.post("/api/worklist/restart/{bookingNo}") { c ->
        val user = s.user(c)
        val (_, o) = foremanOrder(s, c, s.orderByNo(user, c.param("bookingNo")).workId)
        if (o.state != 4) fail("工单未停工")
        o.state = 2
        touch(s, o, user)
        opLog(s, o, 12, "已复工")
        progress(s, o, 16, "已复工")
        true
    }
    r.post("/api/worklist/revoke/pauseApply/{bookingNo}") { c ->
        val user = s.user(c)
        val (_, o) = foremanOrder(s, c, s.orderByNo(user, c.param("bookingNo")).workId)
        val pending = o.pending?.takeIf { it.type == 3 } ?: fail("没有待审核的停工申请")
        o.records.remove(pending)
        touch(s, o, user)
        progress(s, o, 17, "已撤销停工申请")
        true
    }

    // --- supervisor ---
    r.get("/api/worklist/form/{workId}/{type}") { c ->
        val (_, o) = auditorOrder(s, c, c.longParam("workId"))
        val type = c.intParam("type")
        val rec = o.pending?.takeIf { it.type == type } ?: fail("没有待审核的申请")
        json(
            "address" to o.address, "applyContent" to rec.contents, "applyId" to rec.id, "applyType" to rec.type,
            "bookingNo" to o.bookingNo, "brand" to (s.brand(o.brandId)?.value ?: ""),
            "companyName" to (s.company(o.companyId)?.value ?: ""), "leaderName" to (s.account(o.foremanId)?.let { s.name(it) } ?: ""),
            "preCompleteDate" to (o.preCompleteDate ?: ""), "shopNo" to o.shopNo,
        )
    }
    r.post("/api/worklist/audit/{applyId}") { c ->
        val applyId = c.longParam("applyId")
        val found = s.orders.firstOrNull { o -> o.records.any { it.id == applyId } } ?: fail("申请不存在")
        val (user, o) = auditorOrder(s, c, found.workId)
        val rec = o.records.first { it.id == applyId }
        if (rec.type !in 2..5 || rec.approval != null) fail("该申请已审核")
        val b = c.json()
        val approve = b.bool("approval") ?: fail("缺少审核结果")
        val now = s.now()
        rec.updatedAt = now
        rec.updateder = user.id
        if (!approve) {
            rec.rejectReason = b.str("reason")?.trim().orEmpty().ifEmpty { fail("请填写拒绝原因") }
            rec.approval = false
            progress(s, o, mapOf(2 to 11, 3 to 14, 4 to 19, 5 to 6).getValue(rec.type), "申请未通过：${rec.rejectReason}")
        } else {
            rec.approval = true
            when (rec.type) {
                2 -> {
                    o.concealed = true
                    progress(s, o, 12, "隐蔽工程审核通过")
                }
                3 -> {
                    o.state = 4
                    o.stopStartDate = rec.contents.str("startDate")
                    o.stopEndDate = rec.contents.str("endDate")
                    opLog(s, o, 11, "停工中")
                    progress(s, o, 15, "停工审核通过，预计${o.stopEndDate}复工")
                }
                4 -> {
                    val today = LocalDate.now()
                    o.completedDate = now
                    o.state = if (o.preCompleteDate == null || !today.isAfter(parseDate(o.preCompleteDate!!))) 5 else 6
                    opLog(s, o, 16, "线上已验收")
                    progress(s, o, 20, "完工审核通过，等待线下验收")
                }
                5 -> {
                    o.state = 7
                    progress(s, o, 7, "离场审核通过，已离场")
                }
            }
        }
        touch(s, o, user)
        true
    }
    r.post("/api/worklist/offline") { c ->
        val user = s.user(c)
        val b = c.json()
        val o = s.orderByNo(user, b.required("bookingNo", "缺少工单号"))
        auditorOrder(s, c, o.workId)
        if (o.state != 5 && o.state != 6) fail("项目尚未完工")
        if (o.projectScore != null) fail("该工单已线下验收")
        if (o.auditState != 0) fail("有待审核的申请")
        val form = s.seed.acceptForm
        val categories = form.getAsJsonArray("category").map { it.asJsonObject }
        val items = b.arr("items")?.filter { it.isJsonObject }?.map { it.asJsonObject }.orEmpty()
        if (items.isEmpty()) fail("请完成打分")
        var max = 0
        val scores = JsonArray()
        for (cat in categories) {
            val type = cat["type"].asInt
            val weight = form.getAsJsonObject("items").getAsJsonArray(type.toString())?.sumOf { it.asJsonObject["weight"].asInt } ?: 0
            max += weight
            val item = items.firstOrNull { it.int("type") == type } ?: fail("${cat["title"].asString}还未打分")
            val score = item.int("score") ?: fail("${cat["title"].asString}还未打分")
            if (score < 0 || score > weight) fail("${cat["title"].asString}得分超出范围")
            scores.add(json("score" to score, "type" to json("title" to cat["title"].asString, "type" to type)))
        }
        val total = scores.sumOf { it.asJsonObject["score"].asInt }
        val result = if (total * 100 >= max * PASS_PERCENT) "合格" else "不合格"
        addRecord(s, o, user, 6, json("others" to b.str("others"), "result" to result, "scores" to scores, "totalScore" to total))
        o.projectScore = total
        touch(s, o, user)
        opLog(s, o, 17, "线下已验收")
        progress(s, o, 22, "线下已验收，总分${total}分，$result")
        true
    }
    r.get("/api/worklist/offline/{bookingNo}") { c ->
        val user = s.user(c)
        val o = s.orderByNo(user, c.param("bookingNo"))
        if (o.state != 5 && o.state != 6) fail("项目尚未完工，暂无验收单")
        val leader = s.account(o.foremanId)
        json(
            "address" to o.address, "latitude" to o.latitude, "longitude" to o.longitude, "areaMeasure" to o.areaMeasure,
            "bookingNo" to o.bookingNo, "brand" to (s.brand(o.brandId)?.value ?: ""), "checkInDate" to (o.checkInDate ?: ""),
            "comments" to o.records.firstOrNull { it.type == 7 }?.let { recordBean(o, it) },
            "companyName" to (s.company(o.companyId)?.value ?: ""), "completedDate" to (o.completedDate ?: ""),
            "leaderName" to (leader?.let { s.name(it) } ?: ""), "leaderPhone" to (leader?.mobile ?: ""),
            "offline" to o.records.firstOrNull { it.type == 6 }?.let { recordBean(o, it) },
            "plumbers" to names(s, o.plumbers), "woodworkers" to names(s, o.woodworkers),
            "preCompleteDate" to (o.preCompleteDate ?: ""), "repairLevel" to (repairLevel(o) ?: 0), "shopNo" to o.shopNo,
            "state" to o.state, "type" to o.type,
        )
    }

    // --- work logs ---
    r.post("/api/decorate/log") { c ->
        val user = s.user(c)
        val bookingNo = c.field("bookingNo")?.trim().orEmpty().ifEmpty { fail("请选择施工单号") }
        val message = c.field("message")?.trim().orEmpty().ifEmpty { fail("请输入工作完成情况") }
        val o = s.orderByNo(user, bookingNo)
        if (o.foremanId != user.id) fail("只有该工单的工长可以写日志")
        val images = c.files("images").map { s.saveFile("logs", it.fileName, it.contentType, it.bytes) }
        s.logs += WorkLog(s.newIntId(), o.id, user.id, message, images, s.now())
        true
    }
    r.get("/api/decorate/logs/{pageSize}/{pageNumber}") { c ->
        val user = s.user(c)
        val key = c.query["key"]?.trim().orEmpty()
        val begin = c.query["beginTime"]?.trim().orEmpty()
        val end = c.query["endTime"]?.trim().orEmpty()
        val found = s.logs.mapNotNull { log -> s.orders.firstOrNull { it.id == log.orderId }?.let { log to it } }
            .filter { (_, o) -> s.canSee(user, o) }
            .filter { (log, o) -> key.isEmpty() || o.bookingNo.contains(key) || o.shopNo.contains(key) || log.message.contains(key) }
            .filter { (log, _) -> (begin.isEmpty() || log.createdAt >= begin) && (end.isEmpty() || log.createdAt < end) }
            .sortedByDescending { it.first.createdAt + "#" + it.first.id.toString().padStart(10, '0') }
        pager(found, c.intParam("pageNumber"), c.intParam("pageSize")) { (log, o) ->
            val leader = s.account(o.foremanId)
            json(
                "bookingNo" to o.bookingNo, "companyId" to (o.companyId ?: 0), "companyName" to (s.company(o.companyId)?.value ?: ""),
                "content" to json("message" to log.message, "images" to log.images), "createdAt" to log.createdAt,
                "createder" to log.userId, "id" to log.id, "leaderName" to (leader?.let { s.name(it) } ?: ""),
                "leaderPhone" to (leader?.mobile ?: ""), "shopNo" to o.shopNo, "teamId" to (o.companyId ?: 0),
                "tenantId" to o.brandId, "updateder" to log.userId,
            )
        }
    }
}

private const val NEARBY_METERS = 20_000.0
private const val PASS_PERCENT = 60

private fun newOrder(
    s: State, user: Account, type: Int, brandId: Int, shopNo: String, area: String, address: String, contact: String,
    phone: String, provinceId: String, cityId: String, countyId: String, lat: Double, lng: Double,
    repairDesc: String?, pictures: List<String>?, remark: String?,
): Order {
    val id = s.newId()
    val no = (if (type == 1) "ZX" else "WX") + LocalDate.now().toString().replace("-", "") + id
    val o = Order(
        id, s.newId(), no, type, user.id, s.now(), brandId, shopNo, area, address, contact, phone, provinceId, cityId,
        countyId, lat, lng, repairDesc, pictures, remark,
    )
    s.orders += o
    opLog(s, o, 1, if (type == 1) "提交装修申请" else "提交维修申请")
    progress(s, o, 2, "已提交${if (type == 1) "装修" else "维修"}申请，待分配装修公司")
    return o
}

/** The state the customer's screens show: −2 left, 1 to assign a company, 2 to assign a foreman, 3 foreman assigned, 5 on site, 7 paused, 12 accepted online, 14 accepted offline. */
private fun customerState(o: Order): Int = when (o.state) {
    7 -> -2
    0 -> 1
    -1 -> 2
    1 -> 3
    2, 3 -> 5
    4 -> 7
    5, 6 -> if (o.projectScore != null) 14 else 12
    else -> o.state
}

/** Working orders show 3 once past the planned completion date. */
private fun shownState(o: Order): Int =
    if (o.state == 2 && o.preCompleteDate != null && LocalDate.now().isAfter(parseDate(o.preCompleteDate!!))) 3 else o.state

/** Staff tabs: 0 all, 1 to check in, 2 working, 3 paused, 4 waiting for audit, 5 completed. */
private fun inTab(o: Order, tab: Int): Boolean = when (tab) {
    1 -> o.state in -1..1
    2 -> o.state == 2 || o.state == 3
    3 -> o.state == 4
    4 -> o.auditState > 0
    5 -> o.state == 5 || o.state == 6
    else -> true
}

private fun workListBean(s: State, o: Order): JsonObject {
    val leader = s.account(o.foremanId)
    return json(
        "address" to o.address, "areaMeasure" to o.areaMeasure, "auditState" to o.auditState, "bandId" to o.brandId,
        "bookingId" to o.id, "bookingNo" to o.bookingNo, "city" to o.cityId, "companyName" to s.company(o.companyId)?.value,
        "contactPerson" to o.contactPerson, "createdAt" to o.createdAt, "createder" to o.userId, "id" to o.workId,
        "latitude" to o.latitude, "leaderName" to leader?.let { s.name(it) }, "leaderPhone" to leader?.mobile,
        "longitude" to o.longitude, "phone" to o.phone, "preCheckInDate" to (o.preCheckInDate ?: ""),
        "checkInDate" to o.checkInDate, "preCompleteDate" to (o.preCompleteDate ?: ""), "completedDate" to o.completedDate,
        "preStartDate" to (o.preCheckInDate ?: ""), "startDate" to o.checkInDate, "province" to o.provinceId,
        "shopNo" to o.shopNo, "state" to shownState(o), "type" to o.type, "updateder" to o.updateder,
        "concealed" to o.concealed, "stopStartDate" to o.stopStartDate, "stopEndDate" to o.stopEndDate,
        "projectScore" to o.projectScore, "commentScore" to o.commentScore, "reported" to o.reported,
        "cameras" to cameras(s, o), "revokePauseApply" to (o.pending?.type == 3),
    )
}

private fun recordBean(o: Order, r: Record) = json(
    "createdAt" to r.createdAt, "createder" to r.userId, "id" to r.id, "type" to r.type, "updatedAt" to r.updatedAt,
    "updateder" to r.updateder, "userId" to r.userId, "userName" to r.userName, "workId" to o.workId,
    "approval" to r.approval, "rejectReason" to r.rejectReason, "contents" to r.contents,
)

private fun repairJson(o: Order) =
    if (o.type == 2) json("pictures" to o.repairPictures, "repairDesc" to o.repairDesc) else null

private fun repairLevel(o: Order): Int? = if (o.type == 2) 1 else null

private fun cameras(s: State, o: Order) = s.cameras.filter { it.id in o.cameraIds }.map { cameraBean(it) }

private fun names(s: State, ids: List<Int>) = ids.mapNotNull { s.worker(it)?.workerName }

private fun workers(s: State, ids: List<Int>) = ids.mapNotNull { s.worker(it) }
    .map { json("workerId" to it.id, "workerName" to it.workerName, "workerPhone" to it.workerPhone) }

private fun workerIds(s: State, b: JsonObject, key: String, identity: Int): List<Int> =
    b.arr(key)?.mapNotNull { it.intOrNull() }.orEmpty().distinct().onEach { id ->
        if (s.worker(id)?.identity != identity) fail("施工人员不存在：$id")
    }

private fun addRecord(s: State, o: Order, user: Account, type: Int, contents: JsonObject): Record =
    Record(s.newId(), type, contents, s.now(), user.id, s.name(user)).also { o.records.add(0, it) }

/** Files a foreman application (2 hide, 3 pause, 4 complete, 5 leave) for the supervisor. */
private fun apply(s: State, o: Order, user: Account, type: Int, contents: JsonObject, progressType: Int, text: String): Boolean {
    if (o.auditState != 0) fail("已有待审核的申请")
    addRecord(s, o, user, type, contents)
    touch(s, o, user)
    progress(s, o, progressType, "$text，质控审核中")
    return true
}

private fun working(o: Order) {
    if (o.state != 2 && o.state != 3) fail("工单不在施工中")
    if (o.auditState != 0) fail("已有待审核的申请")
}

private fun foremanOrder(s: State, c: Call, workId: Long): Pair<Account, Order> {
    val user = s.user(c)
    s.requireRole(user, Roles.FOREMAN)
    val o = s.orders.firstOrNull { it.workId == workId } ?: fail("工单不存在")
    if (o.foremanId != user.id) fail("您不是该工单的工长")
    return user to o
}

private fun auditorOrder(s: State, c: Call, workId: Long): Pair<Account, Order> {
    val user = s.user(c)
    s.requireRole(user, Roles.SUPERVISOR + Roles.MANAGER)
    val o = s.orders.firstOrNull { it.workId == workId } ?: fail("工单不存在")
    if (user.type in Roles.SUPERVISOR && o.supervisorId != user.id) fail("您不是该工单的质控人员")
    return user to o
}

private fun touch(s: State, o: Order, user: Account) {
    o.updatedAt = s.now()
    o.updateder = user.id
}

private fun progress(s: State, o: Order, type: Int, content: String) {
    o.progress.add(0, json("content" to content, "time" to s.now(), "type" to type))
}

/** A customer timeline entry (UserBuildDetailAdapter's opType codes), newest first. */
private fun opLog(s: State, o: Order, opType: Int, message: String, data: JsonObject? = null) {
    val leader = s.account(o.foremanId)
    o.opLogs.add(0, json(
        "checkInDate" to o.checkInDate, "createDate" to o.createdAt, "completedDate" to o.completedDate,
        "preCompleteDate" to o.preCompleteDate, "leaderName" to leader?.let { s.name(it) }, "leaderPhone" to leader?.mobile,
        "data" to data, "message" to message, "opDate" to s.now(), "opType" to opType, "state" to customerState(o),
        "type" to o.type, "userId" to o.updateder, "userName" to (s.account(o.updateder)?.let { s.name(it) } ?: ""),
    ))
}

private fun parseDate(text: String): LocalDate = try {
    LocalDate.parse(text.trim().take(10))
} catch (e: Exception) {
    fail("日期格式错误：$text")
}

private fun meters(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
    val r = 6_371_000.0
    val dLat = Math.toRadians(lat2 - lat1)
    val dLng = Math.toRadians(lng2 - lng1)
    val a = sin(dLat / 2) * sin(dLat / 2) + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLng / 2) * sin(dLng / 2)
    return (2 * r * atan2(sqrt(a), sqrt(1 - a)) * 10).roundToInt() / 10.0
}

