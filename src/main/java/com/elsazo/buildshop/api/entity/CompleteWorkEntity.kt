/*
 * Immutable value holder grouping four string lists under one work id.
 */
package com.elsazo.buildshop.api.entity

data class CompleteWorkEntity(
		val workId:Long,
		val outdoor:List<String>,
		val indoor:List<String>,
		val machine:List<String>,
		val other:List<String>
)
