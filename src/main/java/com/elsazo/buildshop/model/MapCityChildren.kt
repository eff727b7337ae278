/*
 * Holds one child place; only pinyin and parent are mutable and nullable.
 */
package com.elsazo.buildshop.model

import java.io.Serializable

data class MapCityChildren(
    val lat: String,
    val log: String,
    val name: String,
    var pinyin: String?,
    var parent: String?


):Serializable
