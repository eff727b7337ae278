/*
 * Immutable record of one progress entry: content text, time as a string, and integer type.
 */
package com.elsazo.buildshop.model

import java.io.Serializable

data class WorkProgressBean (
    val content: String,
    val time: String,
    val type: Int
) : Serializable {
}
