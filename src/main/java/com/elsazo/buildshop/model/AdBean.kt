/*
 * Holds one advertisement's link, position, sort order and start and end times; Serializable
 * allows Java serialization of instances.
 */
package com.elsazo.buildshop.model

import java.io.Serializable

data class AdBean(
    val code: String,
    val createdAt: String,
    val enabled: Boolean,
    val endTime: String,
    val id: Int,
    val link: String,
    val name: String,
    val positionCode: String,
    val positionId: Int,
    val sorted: Int,
    val startTime: String,
    val type: Int,
    val updatedAt: String
) : Serializable
