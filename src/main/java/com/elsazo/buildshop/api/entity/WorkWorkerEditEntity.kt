/*
 * Serializable request payload carrying a work id and two integer lists.
 */
package com.elsazo.buildshop.api.entity

import java.io.Serializable

data class WorkWorkerEditEntity(
    val workId: Long,
    val plumbers: List<Int>,
    val woodworkers: List<Int>,
) : Serializable
