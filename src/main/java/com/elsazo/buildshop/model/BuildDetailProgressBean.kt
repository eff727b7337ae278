/*
 * Holds one booking's build progress as read-only values, and is Serializable so the whole bean
 * can be passed on as one object once its nested types also serialize.
 */
package com.elsazo.buildshop.model

import java.io.Serializable

/**
 * opLogs is the only list that cannot be null; the worker and camera lists may be null, so callers
 * must handle null as well as empty.
 */
data class BuildDetailProgressBean(
    val address: String,
    val areaMeasure: String,
    val bookingNo: String,
    val brand: String,
    val checkInDate: String?,
    val companyName: String?,
    val completedDate: String?,
    val leaderName: String?,
    val leaderPhone: String?,
    val commentScore: Int?,
    val repairJson: RepairJson?,
    val opLogs: List<OpLog>,
    val plumbers: List<String>?, // 水电工
    val woodworkers: List<String>?, // 木工
    val cameras: List<CameraBean>?, // 直播镜头
    val preCompleteDate: String?,
    val shopNo: String,
    val state: Int,
    val type: Int,
    val repairLevel: Int?, // 修缮等级
): Serializable
