/*
 * Generic serializable envelope that pairs a response payload with its error flag, code and
 * optional message.
 */
package com.elsazo.buildshop.api.response

import java.io.Serializable

data class BaseResult<T>(
        val error: Boolean,
        val code: Int,
        val data: T,
        val message: String? = null
) : Serializable
