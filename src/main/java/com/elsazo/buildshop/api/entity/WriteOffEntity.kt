/*
 * Plain data holder wrapping one string field, valiCode, and nothing else.
 */
package com.elsazo.buildshop.api.entity

data class WriteOffEntity(
    val valiCode: String
)
