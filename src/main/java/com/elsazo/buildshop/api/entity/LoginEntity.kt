/*
 * Serializable immutable pair of mobile and password strings, compared by value.
 */
package com.elsazo.buildshop.api.entity

import java.io.Serializable

data class LoginEntity(
        val mobile: String,
        val password: String
): Serializable
