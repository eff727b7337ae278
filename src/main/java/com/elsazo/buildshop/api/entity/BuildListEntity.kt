/*
 * Serializable request holding an integer type plus page size and page number.
 */
package com.elsazo.buildshop.api.entity

import java.io.Serializable

data class BuildListEntity(
    val type: Int,
    val pageSize: Int,
    val pageNumber: Int
) : Serializable
