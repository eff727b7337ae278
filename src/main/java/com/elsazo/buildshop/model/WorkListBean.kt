/*
 * Holds one work order as an immutable value, combining booking, location, schedule, score and
 * camera details in a single serializable object.
 */
package com.elsazo.buildshop.model

import java.io.Serializable

/**
 * As a data class, equality, hashCode and copy cover every constructor property; Java
 * serialization of an instance also writes the cameras list, so each CameraBean in it must be
 * serializable as well.
 */
data class WorkListBean(
    val address: String,
    val areaMeasure: String,
    val auditState: Int,
    val bandId: Int,
    val bookingId: Long,
    val bookingNo: String,
    val city: String,
    val companyName: String?,
    val contactPerson: String,
    val createdAt: String,
    val createder: Int,
    val id: Long,
    val latitude: Double,
    val leaderName: String?,
    val leaderPhone: String?,
    val longitude: Double,
    val phone: String,
    val preCheckInDate: String,
    val checkInDate: String?,
    val preCompleteDate: String,
    val completedDate: String?,
    val preStartDate: String,
    val startDate: String?,
    val province: String,
    val shopNo: String,
    val state: Int,
    val type: Int,
    val updateder: Int,
    val concealed: Boolean?,            // 隐蔽验收
    val stopStartDate: String?,//暂停开始时间
    val stopEndDate: String?,//暂停结束时间
    val projectScore: Int?,//项目经理服务分
    val commentScore: Int?,//用户评价
    val reported: Boolean?,//项目经理是否上报审核结果
    val cameras: List<CameraBean>?,//监控编号集合
    val revokePauseApply: Boolean       //true 撤销
) : Serializable
