/*
 * Serializable snapshot of one build record, with its location, coordinates, contacts, numeric
 * status codes, timestamps and operation log.
 */
package com.elsazo.buildshop.model

import java.io.Serializable

/**
 * repairJson, supervisor and remark are the only nullable fields, and serializing also needs OpLog
 * and RepairJson to be Serializable.
 */
data class BuildDetailBean(
    val address: String, //地址
    val areaMeasure: String, //面积
    val bookingNo: String,
    val brandId: Int,
    val cityId: String,
    val commented: Boolean,
    val contactPerson: String,
    val createdAt: String,
    val createder: Int,
    val designer: String,
    val id: Long,
    val latitude: Double,
    val longitude: Double,
    val opLogs: List<OpLog>,
    val phone: String,
    val provinceId: String,
    val repairJson: RepairJson?,
    val shopNo: String,
    val state: Int,
    val supervisor: String?,
    val type: Int,
    val updatedAt: String,
    val updateder: Int,
    val userId: Int,
    val remark: String?,
) : Serializable
