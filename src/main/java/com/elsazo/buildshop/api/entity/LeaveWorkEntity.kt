/*
 * Immutable holder of a work id, a reason and picture strings.
 */
package com.elsazo.buildshop.api.entity

data class LeaveWorkEntity(
        val workId:Long,
        val reason: String,
        val pictures: List<String>
)
