/*
 * Serializable submission of a booking number, scored Item entries, and nullable others text.
 */
package com.elsazo.buildshop.api.entity

import java.io.Serializable

data class CheckAcceptCommitEntity(
    val bookingNo: String,
    val items: List<Item>,
    val others: String?,
) : Serializable {
    data class Item(
        val score: Int,
        val type: Int,
    ) : Serializable
}
