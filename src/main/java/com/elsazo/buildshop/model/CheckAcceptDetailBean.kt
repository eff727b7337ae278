/*
 * Flat Serializable record of a booking's address and coordinates, dates, leader contact, crew
 * name lists and integer state codes.
 */
package com.elsazo.buildshop.model

import java.io.Serializable

/**
 * Only comments, offline, plumbers and woodworkers may be null, and all dates are kept as plain
 * strings.
 */
data class CheckAcceptDetailBean constructor(
    val address: String,
    val latitude: Double,
    val longitude: Double,
    val areaMeasure: String,
    val bookingNo: String,
    val brand: String,
    val checkInDate: String,
    val comments: WorkDetailProgressBean?,
    val companyName: String,
    val completedDate: String,
    val leaderName: String,
    val leaderPhone: String,
    val offline: WorkDetailProgressBean?,
    val plumbers: MutableList<String>?,
    val woodworkers: MutableList<String>?,
    val preCompleteDate: String,
    val repairLevel: Int,
    val shopNo: String,
    val state: Int,
    val type: Int,
): Serializable
