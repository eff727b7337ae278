/*
 * Serializable value holding a user id, a dynamic flag, a token and an integer ttl, none of them
 * nullable.
 */
package com.elsazo.buildshop.model

import java.io.Serializable

data class IMInfoBean(
    val userId: String,
    val dynamic: Boolean,
    val token: String,
    val ttl: Int
) : Serializable
