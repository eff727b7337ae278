/*
 * Serializable holder with three integer lists and two string lists for one work id.
 */
package com.elsazo.buildshop.api.entity

import java.io.Serializable

data class IntoReportEntity(
		val workId: Long,
		val plumbers: List<Int>,
		val woodworkers: List<Int>,
		val cameras: List<Int>,
		val contracts: List<String>,
		val shops: List<String>
) : Serializable
