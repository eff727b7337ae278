/*
 * Describes one photo by id, url and title, with integer category, subCategory, type, createder
 * and updateder fields.
 */
package com.elsazo.buildshop.model

import java.io.Serializable

data class PreviewPhotoBean(
    val category: Int,
    val createder: Int,
    val id: Int,
    val subCategory: Int,
    val title: String,
    val type: Int,
    val updateder: Int,
    val url: String
): Serializable
