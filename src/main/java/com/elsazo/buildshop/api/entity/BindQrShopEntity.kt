/*
 * Serializable pair of an integer code and a shop number string.
 */
package com.elsazo.buildshop.api.entity

import java.io.Serializable

data class BindQrShopEntity(
    val code: Int,
    val shopNo: String,
) : Serializable
