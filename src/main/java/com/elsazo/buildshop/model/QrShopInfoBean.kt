/*
 * Immutable, serializable record of one location's address, coordinates, contact, brand and audit
 * ids; as a data class, equality and copy() cover all fourteen fields.
 */
package com.elsazo.buildshop.model

import java.io.Serializable

data class QrShopInfoBean(
    val address: String,
    val brandId: Int,
    val cityId: String,
    val code: String,
    val contact: String,
    val createdAt: String,
    val createder: Int,
    val id: Int,
    val lat: Double,
    val lng: Double,
    val phone: String,
    val provinceId: String,
    val updateder: Int,
    val brand: String
) : Serializable
