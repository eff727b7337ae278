/*
 * Immutable holder pairing a booking number with four integer scores, text and pictures.
 */
package com.elsazo.buildshop.api.entity

data class CommentEntity(
		val bookingNo: String,
		val quality: Int,
        val efficiency: Int,
        val attitude: Int,
        val settlement: Int,
		val comments: String,
		val pictures: List<String>
)
