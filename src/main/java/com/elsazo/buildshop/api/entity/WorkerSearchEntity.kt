/*
 * Serializable payload pairing an identity and name with page number and size.
 */
package com.elsazo.buildshop.api.entity

import java.io.Serializable

data class WorkerSearchEntity(
    val identity: Int,
    val name: String,
    val pageNumber: Int,
    val pageSize: Int
) : Serializable
