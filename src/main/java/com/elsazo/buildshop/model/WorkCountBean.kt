/*
 * Immutable per-status work counts plus allCount, which this class neither computes nor checks.
 */
package com.elsazo.buildshop.model

data class WorkCountBean(
    val auditingCount: Int,
    val completedCount: Int,
    val pauseCount: Int,
    val unCheckInCount: Int,
    val workingCount: Int,
    val allCount: Int
)
