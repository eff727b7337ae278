/*
 * Serializable value of mobile, vailCode and password; equality compares all three fields.
 */
package com.elsazo.buildshop.api.entity

import java.io.Serializable

data class RegisterEntity(val mobile: String, val vailCode: String, val password: String) :
    Serializable
