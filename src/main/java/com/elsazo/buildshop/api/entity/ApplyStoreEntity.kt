/*
 * Serializable immutable record of a store application's contact, location and area details.
 */
package com.elsazo.buildshop.api.entity

import java.io.Serializable

/**
 * Only id is optional; it defaults to null when omitted.
 */
data class ApplyStoreEntity(
    val brandCode: String,
    val shopNo: String,
    val contact: String,
    val phone: String,
    val lat: Double,
    val lng: Double,
    val provinceId: String,
    val cityId: String,
    val countyId: String,
    val address: String,
    val areaMeasure: String,
    val id: Int? = null,
) : Serializable
