/*
 * Serializable audit decision; reason is non-null even when approval is true.
 */
package com.elsazo.buildshop.api.entity

import java.io.Serializable

data class AuditEntity(
    val approval: Boolean,//true为通过，false为驳回
    val reason: String //驳回理由
) : Serializable
