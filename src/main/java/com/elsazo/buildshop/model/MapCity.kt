/*
 * Holds a named city with lat and log strings and its MapCityChildren list.
 */
package com.elsazo.buildshop.model

import java.io.Serializable

data class MapCity(
    val children: List<MapCityChildren>,
    val lat: String,
    val log: String,
    val name: String
):Serializable
