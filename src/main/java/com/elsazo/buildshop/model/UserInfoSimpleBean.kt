/*
 * Holds a smaller user profile that adds the company name, and is only Serializable, so it has no
 * parcel read or write order to keep.
 */
package com.elsazo.buildshop.model

import java.io.Serializable

data class UserInfoSimpleBean(
    val anonymous: Boolean,
    val avatar: String,
    val company: String, // 用户所在公司
    val companyId: Int,
    val mobile: String, // 用户手机号
    val nikeName: String, // 用户昵称
    val realName: String, // 用户真实姓名
    val type: Int,
    val bindWxMa: Boolean, // 是否绑定微信
    var alias: String
) : Serializable
