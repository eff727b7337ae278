/*
 * Serializable data class holding a mobile string and a vailCode string.
 */
package com.elsazo.buildshop.api.entity

import java.io.Serializable

data class LoginQuickEntity(val mobile:String,val vailCode:String):Serializable
