/*
 * Describes one booking in a list, with its state, type, comment flag and optional cameras.
 */
package com.elsazo.buildshop.model

data class BuildListBean(
    val address: String,
    val bookingNo: String,
    val commented: Boolean,
    val createdAt: String,
    val id: Long,
    val remark: String?,
    val shopNo: String,
    val state: Int,
    val type: Int,
    val workId: Int?,
    val cameras: List<CameraBean>?
)
