/*
 * Serializable immutable holder of four string lists keyed by one work id.
 */
package com.elsazo.buildshop.api.entity

import java.io.Serializable

data class HideWorkEntity(
		val workId:Long,
		val door: List<String>,
		val ceiling: List<String>,
		val wall: List<String>,
		val power: List<String>
):Serializable
