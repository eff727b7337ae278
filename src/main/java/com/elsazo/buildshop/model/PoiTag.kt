/*
 * Pairs a latitude and longitude with address and adCode strings as one serializable value.
 */
package com.elsazo.buildshop.model

import java.io.Serializable

data class PoiTag(
    val latitude: Double,
    val longitude: Double,
    val address: String,
    val adCode: String,
): Serializable
