package com.elsazo.buildshop.api.entity

import java.io.Serializable

/**
 * contactPerson, phone and pictures default to null; pictures is var so it can be set later.
 */
data class SubmitRepairEntity(
    val tenantId: String,
    val shopNo: String, //编号
    val provinceId: String, //省Id
    val cityId: String,     //市Id
    val countyId: String,   //区Id
    val address: String,    //详细地址
    val areaMeasure: String,//面积
    val longitude: Double,  //经度
    val latitude: Double,   //纬度
    val repairDesc: String, //描述
    val contactPerson: String? = null,   //联系人
    val phone: String? = null,      // 联系方式
    var pictures: List<String>? = null
) : Serializable
