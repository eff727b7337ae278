/*
 * Serializable pause record for workId; only pictures can be reassigned, while subType, reason and
 * pictures are nullable.
 */
package com.elsazo.buildshop.api.entity

import java.io.Serializable

data class PauseEntity(
    val workId: Long,
    val type: Int,
    val subType: Int?,
    val startDate: String,
    val endDate: String,
    val reason: String?,
    var pictures: List<String>?
) : Serializable
