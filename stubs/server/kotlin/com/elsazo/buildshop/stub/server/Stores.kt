// Stand-in for the app's backend server: stores — store applications (submit, update, mine,
// detail), the stores a user owns or manages and their manager, and the QR plates bound to stores.
package com.elsazo.buildshop.stub.server

/**
 * Registers route handlers that read and change the shared lists in State: storeApplies, stores
 * and plates. A submitted application is kept with auditStatus 0. It is refused if its brand and
 * shop number already match a store or a pending application, and it can be updated, which resets
 * it to pending, until its status is 1. reviewStoreApplication sets the status to 1 or -1, and on
 * approval adds a Store owned by the applicant. An owner can set or remove one manager per store,
 * and a QR plate binds once to a store the caller owns or manages, with at most one plate per
 * store.
 */
internal fun registerStores(r: Router, s: State) {
    r.post("/api/tenant/store/apply/submit") { c ->
        val user = s.user(c)
        val b = c.json()
        val brand = brandByCode(s, b.str("brandCode"))
        val shopNo = b.str("shopNo")?.trim().orEmpty().ifEmpty { fail("请输入门牌编号") }
        if (s.stores.any { it.brandId == brand.key && it.code == shopNo }) fail("该门店已存在")
        if (s.storeApplies.any { it.brandId == brand.key && it.shopNo == shopNo && it.auditStatus == 0 }) fail("该门店已有待审核的申请")
        val now = s.now()
        val a = StoreApply(
            s.newIntId(), user.id, brand.code, brand.key, shopNo, "", "", 0.0, 0.0, "", "", "", "", "", 0, null, null, now, now,
        )
        fill(a, b)
        s.storeApplies += a
        true
    }
    r.post("/api/tenant/store/apply/update") { c ->
        val user = s.user(c)
        val b = c.json()
        val a = s.storeApplies.firstOrNull { it.id == b.int("id") && it.userId == user.id } ?: fail("申请不存在")
        if (a.auditStatus == 1) fail("申请已通过，不能修改")
        val brand = brandByCode(s, b.str("brandCode"))
        a.brandCode = brand.code
        a.brandId = brand.key
        a.shopNo = b.str("shopNo")?.trim().orEmpty().ifEmpty { fail("请输入门牌编号") }
        fill(a, b)
        a.auditStatus = 0
        a.auditMessage = null
        a.auditTime = null
        a.updatedAt = s.now()
        true
    }
    r.get("/api/tenant/store/apply/mine") { c ->
        val user = s.user(c)
        s.storeApplies.filter { it.userId == user.id }.reversed().map { applyBean(s, it) }
    }
    r.get("/api/tenant/store/apply/{brandCode}/{shopNo}") { c ->
        val user = s.user(c)
        val a = s.storeApplies.lastOrNull { it.userId == user.id && it.brandCode == c.param("brandCode") && it.shopNo == c.param("shopNo") }
            ?: fail("申请不存在")
        applyBean(s, a)
    }
    r.get("/api/tenant/store/apply/{id}") { c ->
        val user = s.user(c)
        val a = s.storeApplies.firstOrNull { it.id == c.intParam("id") && it.userId == user.id } ?: fail("申请不存在")
        applyBean(s, a)
    }

    r.get("/api/tenant/store/mine") { c ->
        val user = s.user(c)
        s.stores.filter { it.ownerId == user.id || it.managerId == user.id }.map { storeBean(s, it) }
    }
    r.get("/api/tenant/store/checkManager") { c ->
        s.user(c)
        val phone = c.query["phone"]?.trim().orEmpty().ifEmpty { fail("请输入店长手机号") }
        val a = s.accountByMobile(phone) ?: fail("该手机号未注册")
        json("mobile" to a.mobile, "realName" to s.name(a))
    }
    r.post("/api/tenant/store/setManager") { c ->
        val user = s.user(c)
        val b = c.json()
        val store = s.stores.firstOrNull { it.id == b.int("storeId") } ?: fail("门店不存在")
        if (store.ownerId != user.id) fail("只有门店所有人可以设置店长")
        val name = b.str("name")?.trim().orEmpty().ifEmpty { fail("请输入店长姓名") }
        val phone = b.str("phone")?.trim().orEmpty().ifEmpty { fail("请输入店长手机号") }
        val manager = s.accountByMobile(phone) ?: fail("该手机号未注册，请先注册")
        if (store.managerId != null) fail("该门店已有店长，请先删除")
        store.managerId = manager.id
        store.managerName = name
        store.updatedAt = s.now()
        true
    }
    r.delete("/api/tenant/store/{storeId}/manager/{managerId}") { c ->
        val user = s.user(c)
        val store = s.stores.firstOrNull { it.id == c.intParam("storeId") } ?: fail("门店不存在")
        if (store.ownerId != user.id) fail("只有门店所有人可以删除店长")
        if (store.managerId != c.intParam("managerId")) fail("该店长不存在")
        store.managerId = null
        store.managerName = null
        store.updatedAt = s.now()
        true
    }

    r.get("/api/qrcode/{code}") { c ->
        s.user(c)
        val plate = s.plates.firstOrNull { it.code.toString() == c.param("code") } ?: fail("无效的二维码")
        val store = plate.storeId?.let { id -> s.stores.firstOrNull { it.id == id } } ?: return@get null
        json(
            "address" to store.address, "brandId" to store.brandId, "cityId" to store.cityId, "code" to store.code,
            "contact" to store.contact, "createdAt" to store.createdAt, "createder" to store.ownerId, "id" to store.id,
            "lat" to store.lat, "lng" to store.lng, "phone" to store.phone, "provinceId" to store.provinceId,
            "updateder" to store.ownerId, "brand" to (s.brand(store.brandId)?.value ?: ""),
        )
    }
    r.post("/api/qrcode/bind") { c ->
        val user = s.user(c)
        val b = c.json()
        val plate = s.plates.firstOrNull { it.code == b.int("code") } ?: fail("无效的二维码")
        if (plate.storeId != null) fail("该二维码已绑定门店")
        val shopNo = b.str("shopNo")?.trim().orEmpty().ifEmpty { fail("请输入门店编号") }
        val store = s.stores.firstOrNull { it.code == shopNo && (it.ownerId == user.id || it.managerId == user.id) }
            ?: fail("未找到您名下的该门店")
        if (s.plates.any { it.storeId == store.id }) fail("该门店已绑定其他二维码")
        plate.storeId = store.id
        true
    }
}

private fun brandByCode(s: State, code: String?): Brand {
    val c = code?.trim().orEmpty().ifEmpty { fail("请输入品牌编号") }
    return s.seed.brands.firstOrNull { it.code == c } ?: fail("品牌编号不存在")
}

private fun fill(a: StoreApply, b: com.google.gson.JsonObject) {
    a.contact = b.str("contact")?.trim().orEmpty().ifEmpty { fail("请输入合同人姓名") }
    a.phone = b.str("phone")?.trim().orEmpty().ifEmpty { fail("请输入联系电话") }
    a.address = b.str("address")?.trim().orEmpty().ifEmpty { fail("请选择店铺地址") }
    a.areaMeasure = b.str("areaMeasure")?.trim().orEmpty().ifEmpty { fail("请输入面积") }
    a.lat = b.dbl("lat") ?: 0.0
    a.lng = b.dbl("lng") ?: 0.0
    a.provinceId = b.str("provinceId") ?: ""
    a.cityId = b.str("cityId") ?: ""
    a.countyId = b.str("countyId") ?: ""
}

private fun applyBean(s: State, a: StoreApply) = json(
    "address" to a.address, "areaMeasure" to a.areaMeasure, "auditMessage" to a.auditMessage,
    "auditStatus" to a.auditStatus, "auditTime" to a.auditTime,
    "auditUserId" to (if (a.auditTime != null) 0 else null), "auditUserName" to (if (a.auditTime != null) "平台" else null),
    "brand" to s.brand(a.brandId)?.value, "brandCode" to a.brandCode, "cityId" to a.cityId, "contact" to a.contact,
    "countyId" to a.countyId, "createdAt" to a.createdAt, "createder" to a.userId, "id" to a.id, "lat" to a.lat,
    "lng" to a.lng, "phone" to a.phone, "provinceId" to a.provinceId, "shopNo" to a.shopNo, "tenantId" to a.brandId,
    "updatedAt" to a.updatedAt, "updateder" to a.userId, "userId" to a.userId,
)

private fun storeBean(s: State, st: Store) = json(
    "address" to st.address, "areaMeasure" to st.areaMeasure, "brand" to (s.brand(st.brandId)?.value ?: ""),
    "cityId" to st.cityId, "code" to st.code, "contact" to st.contact, "countyId" to st.countyId,
    "createChannel" to (st.createChannel ?: 1), "createdAt" to (st.createdAt ?: ""), "createder" to st.ownerId,
    "id" to st.id, "lat" to st.lat, "lng" to st.lng, "managerId" to st.managerId, "managerName" to st.managerName,
    "managerPhone" to s.account(st.managerId)?.mobile, "ownerId" to st.ownerId, "phone" to st.phone,
    "provinceId" to st.provinceId, "status" to (st.status ?: 1), "tenantId" to st.brandId,
    "updatedAt" to (st.updatedAt ?: st.createdAt ?: ""), "updateder" to st.ownerId,
)

/** Test hook body: the platform approves (opening a store owned by the applicant) or refuses. */
internal fun reviewStoreApplication(s: State, applyId: Int, approve: Boolean, message: String?) {
    val a = s.storeApplies.firstOrNull { it.id == applyId } ?: fail("申请不存在")
    if (a.auditStatus != 0) fail("申请已审核")
    val now = s.now()
    a.auditStatus = if (approve) 1 else -1
    a.auditMessage = message ?: if (approve) "审核通过" else "资料不全"
    a.auditTime = now
    a.updatedAt = now
    if (approve) {
        s.stores += Store(
            s.newIntId(), a.shopNo, a.brandId, a.userId, a.contact, a.phone, a.address, a.areaMeasure,
            a.provinceId, a.cityId, a.countyId, a.lat, a.lng, null, null, 2, 1, now, now,
        )
    }
}
