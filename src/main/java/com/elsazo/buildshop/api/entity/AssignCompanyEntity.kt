/*
 * Serializable record pairing a booking with a company; preCheckInDate may be null.
 */
package com.elsazo.buildshop.api.entity

import java.io.Serializable

data class AssignCompanyEntity(
    val bookingId: Long,
    val companyId: Int,
    val preCheckInDate: String?,
) : Serializable
