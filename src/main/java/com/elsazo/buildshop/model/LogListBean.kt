/*
 * Holds one log entry as an immutable, Serializable value with a nested Content object.
 */
package com.elsazo.buildshop.model

import java.io.Serializable

/**
 * All properties are non-null and read-only.
 */
data class LogListBean(
    val bookingNo: String,
    val companyId: Int,
    val companyName:String,
    val content: Content,
    val createdAt : String,
    val createder: Int,
    val id: Int,
    val leaderName: String,
    val leaderPhone: String,
    val shopNo: String,
    val teamId: Int,
    val tenantId: Int,
    val updateder: Int
):Serializable
