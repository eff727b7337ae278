// Stand-in for the app's backend server: accounts (passport host and /user/* on the shop host):
// SMS codes, register, password and SMS login, password reset, account deletion, user info, IM online/offline;
// the privacy policy page (static.example/static/pact/*, from stubs/server/data/static/pact).
package com.elsazo.buildshop.stub.server

import java.security.SecureRandom
import java.util.UUID

private val random = SecureRandom()
private val MOBILE = Regex("^1[3-9]\\d{9}$")

private fun checkMobile(mobile: String?): String {
    if (mobile.isNullOrBlank()) fail("请输入手机号")
    if (!MOBILE.matches(mobile)) fail("请输入正确的手机号")
    return mobile
}

/** Makes a code, "sends" it (stdout + outbox) and keeps it for [purpose]. */
private fun sendSms(s: State, mobile: String, purpose: String, digits: Int) {
    val code = (1..digits).joinToString("") { random.nextInt(10).toString() }
    s.smsCodes["$mobile|$purpose"] = SmsCode(code, purpose)
    s.outbox[mobile] = code
    println("[SMS] to $mobile ($purpose): 验证码 $code")
}

/** Checks and spends the code sent to [mobile] for [purpose]. */
private fun spendSms(s: State, mobile: String, purpose: String, code: String?) {
    val key = "$mobile|$purpose"
    val kept = s.smsCodes[key] ?: fail("请先获取验证码")
    if (code.isNullOrBlank() || kept.code != code.trim()) fail("验证码错误")
    s.smsCodes.remove(key)
}

private fun newToken(s: State, a: Account): String {
    val token = UUID.randomUUID().toString().replace("-", "")
    s.tokens[token] = a.id
    return token
}

/** UserInfoBean of [a] with [token]. */
private fun userInfo(s: State, a: Account, token: String, firstLogin: Boolean) = json(
    "anonymous" to false,
    "avatar" to a.avatar,
    "balance" to 0,
    "brandId" to 0,
    "companyId" to (a.companyId ?: 0),
    "createdAt" to a.createdAt,
    "name" to s.name(a),
    "firstLogin" to firstLogin,
    "gender" to 0,
    "growth" to 0,
    "id" to a.id,
    "integral" to 0,
    "levelId" to 0,
    "merge" to false,
    "mobile" to a.mobile,
    "nikeName" to a.nikeName,
    "orgId" to 0,
    "points" to 0,
    "realName" to a.realName,
    "roleId" to 0,
    "source" to 0,
    "status" to 1,
    "supplierId" to 0,
    "token" to token,
    "type" to a.type,
    "updatedAt" to a.createdAt,
    "use2FA" to false,
    "version" to 0,
    "bindWxMa" to false,
    "alias" to (a.alias ?: "user_${a.id}"),
)

private fun signIn(s: State, a: Account): Any {
    val first = a.loggedIn != true
    a.loggedIn = true
    return userInfo(s, a, newToken(s, a), first)
}

internal fun registerAccounts(r: Router, s: State) {
    r.post("/sms/register") { c ->
        val mobile = checkMobile(c.query["mobile"])
        if (s.accountByMobile(mobile) != null) fail("该手机号已注册")
        sendSms(s, mobile, "register", 6)
        true
    }
    r.post("/sms/send/quickLogin") { c ->
        val mobile = checkMobile(c.query["mobile"])
        if (s.accountByMobile(mobile) == null) fail("该手机号未注册")
        sendSms(s, mobile, "quickLogin", 4)
        true
    }
    r.post("/sms/forgetpwd") { c ->
        val mobile = checkMobile(c.query["mobile"])
        if (s.accountByMobile(mobile) == null) fail("该手机号未注册")
        sendSms(s, mobile, "forgetpwd", 4)
        true
    }
    r.post("/user/sms/account/destory") { c ->
        val user = s.user(c)
        sendSms(s, user.mobile, "destory", 4)
        true
    }

    r.post("/register") { c ->
        val b = c.json()
        val mobile = checkMobile(b.str("mobile"))
        val password = b.str("password") ?: ""
        if (password.length < 8) fail("密码长度8~32位")
        if (s.accountByMobile(mobile) != null) fail("该手机号已注册")
        spendSms(s, mobile, "register", b.str("vailCode"))
        val id = s.newIntId()
        s.accounts += Account(id, 10, mobile, password, null, "用户" + mobile.takeLast(4), "user_$id", null, null, s.now(), false)
        true
    }
    r.post("/login") { c ->
        val b = c.json()
        val mobile = checkMobile(b.str("mobile"))
        val a = s.accountByMobile(mobile)
        if (a == null || a.password != b.str("password")) fail("手机号或密码错误")
        signIn(s, a)
    }
    r.post("/login/quick") { c ->
        val b = c.json()
        val mobile = checkMobile(b.str("mobile"))
        val a = s.accountByMobile(mobile) ?: fail("该手机号未注册")
        spendSms(s, mobile, "quickLogin", b.str("vailCode"))
        signIn(s, a)
    }
    r.post("/resetpassword") { c ->
        val b = c.json()
        val mobile = checkMobile(b.str("mobile"))
        val a = s.accountByMobile(mobile) ?: fail("该手机号未注册")
        val password = b.str("password") ?: ""
        if (password.length < 8) fail("密码长度8~32位")
        spendSms(s, mobile, "forgetpwd", b.str("vailCode"))
        a.password = password
        true
    }
    r.post("/user/destory") { c ->
        val user = s.user(c)
        val b = c.json()
        spendSms(s, user.mobile, "destory", b.str("valiCode") ?: b.str("vailCode"))
        s.accounts.remove(user)
        s.tokens.values.removeAll { it == user.id }
        s.imOnline.remove(user.id)
        true
    }
    r.get("/static/pact/{name}") { c ->
        val page = BackendServer::class.java.getResourceAsStream("/static/pact/" + c.param("name")) ?: fail("文件不存在", 404)
        RawAnswer("text/html; charset=utf-8", page.use { it.readBytes() })
    }
    r.get("/user/info") { c ->
        val a = s.user(c)
        json(
            "anonymous" to false,
            "avatar" to (a.avatar ?: ""),
            "company" to (s.company(a.companyId)?.value ?: ""),
            "companyId" to (a.companyId ?: 0),
            "mobile" to a.mobile,
            "nikeName" to (a.nikeName ?: ""),
            "realName" to (a.realName ?: ""),
            "type" to a.type,
            "bindWxMa" to false,
            "alias" to (a.alias ?: "user_${a.id}"),
        )
    }

    r.post("/im/online") { c ->
        val a = s.user(c)
        val info = json(
            "userId" to "im_${a.id}",
            "dynamic" to true,
            "token" to UUID.randomUUID().toString().replace("-", ""),
            "ttl" to s.seed.imTtl,
        )
        s.imOnline[a.id] = info
        info
    }
    r.post("/im/offline") { c ->
        val a = s.user(c)
        s.imOnline.remove(a.id) != null
    }
}
