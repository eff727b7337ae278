/*
 * Has the same fields as RegisterEntity, but a data class is never equal to the other type.
 */
package com.elsazo.buildshop.api.entity

import java.io.Serializable

data class ResetPasswordEntity(val mobile: String, val vailCode: String, val password: String) :
    Serializable
