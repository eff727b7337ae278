/*
 * Holds one store's details as immutable values: address, coordinates, region ids, status, audit
 * fields and optional manager data, serializable through Java serialization.
 */
package com.elsazo.buildshop.model

import java.io.Serializable

/**
 * Only the three manager fields may be null and default to null, so callers must supply every
 * other field.
 */
data class StoreDetailBean(
    val address: String,
    val areaMeasure: String,
    val brand: String,
    val cityId: String,
    val code: String,
    val contact: String,
    val countyId: String,
    val createChannel: Int,
    val createdAt: String,
    val createder: Int,
    val id: Int,
    val lat: Double,
    val lng: Double,
    val managerId: Int? = null,
    val managerName: String? = null,
    val managerPhone: String? = null,
    val ownerId: Int,
    val phone: String,
    val provinceId: String,
    val status: Int,
    val tenantId: Int,
    val updatedAt: String,
    val updateder: Int
) : Serializable
