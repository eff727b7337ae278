/*
 * Serializable pair of an integer key and its string value.
 */
package com.elsazo.buildshop.model

import java.io.Serializable

data class CompanyKeyBean(val key: Int, val value: String) : Serializable
