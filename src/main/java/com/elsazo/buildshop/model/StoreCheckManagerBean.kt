/*
 * Immutable, serializable pair of mobile number and real name; equality compares both.
 */
package com.elsazo.buildshop.model

import java.io.Serializable

data class StoreCheckManagerBean(
    val mobile: String,
    val realName: String
) : Serializable
