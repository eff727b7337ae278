/*
 * Holds one nearby work site's address, coordinates, distance, shop and booking identifiers as
 * immutable values, Serializable for Java serialization.
 */
package com.elsazo.buildshop.model

import java.io.Serializable

data class WorkNearbyBean(
    val address: String,
    val areaMeasure: String,
    val bookingNo: String,
    val brandId: Int,
    val companyName: String,
    val distance: Double,
    val latitude: Double,
    val longitude: Double,
    val shopNo: String,
    val type: Int,
    val workId: Long
): Serializable {
}
