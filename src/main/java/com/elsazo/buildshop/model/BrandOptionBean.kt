/*
 * Serializable pair of an integer key and a string value.
 */
package com.elsazo.buildshop.model

import java.io.Serializable

data class BrandOptionBean(
    val key: Int,
    val value: String
) : Serializable
