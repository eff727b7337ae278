/*
 * Holds optional repair pictures and description; both fields are nullable, so readers must handle
 * null.
 */
package com.elsazo.buildshop.model

import java.io.Serializable

data class RepairJson(
    val pictures: List<String>?,
    val repairDesc: String?
) : Serializable
