/*
 * Holds one work booking's details (location, crew, cameras, repair data and numeric state codes)
 * as a data class with generated equals, copy and toString, which Java serialization can write and
 * restore whole.
 */
package com.elsazo.buildshop.model

import java.io.Serializable

/**
 * Only supervisor and cameras can be reassigned after construction; serialization throws
 * NotSerializableException if repairJson or a camera element is non-null and its type isn't
 * Serializable.
 */
data class WorkDetailInfoBean(
    val address: String,
    val areaMeasure: String,
    val bookingId: Long,
    val bookingNo: String,
    val brand: String,
    val checkInDate: String?,
    val commentScore: Int,
    val companyName: String?,
    val completedDate: String?,
    val latitude: Double,
    var supervisor: String?,
    val leaderName: String?,
    val leaderPhone: String?,
    val longitude: Double,
    val plumbers: List<String>?,
    val woodworkers: List<String>?,
    var cameras: List<CameraBean>?,
    val preCompleteDate: String?,
    val projectScore: Int?,
    val repairJson: RepairJson?,
    val repairLevel: Int,
    val shopNo: String,
    val state: Int,
    val type: Int,
    val auditState: Int,
    val reported: Boolean,
    val workId: Long,
    val concealed: Boolean,
    val revokePauseApply: Boolean
) : Serializable
