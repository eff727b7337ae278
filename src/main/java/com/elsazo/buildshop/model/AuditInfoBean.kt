/*
 * Serializable record of one audit application's details.
 */
package com.elsazo.buildshop.model

import java.io.Serializable

/**
 * Only applyContent is reassignable, and its runtime value must itself be Serializable.
 */
data class AuditInfoBean(
    val address: String,
    var applyContent: Any,
    val applyId: Long,
    val applyType: Int,
    val bookingNo: String,
    val brand: String,
    val companyName: String,
    val leaderName: String,
    val preCompleteDate: String,
    val shopNo: String
) : Serializable
