/*
 * Serializable data class holding one latitude and one longitude as doubles.
 */
package com.elsazo.buildshop.api.entity

import java.io.Serializable

data class NearByEntity(val latitude:Double,val longitude:Double):Serializable
