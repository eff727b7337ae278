/*
 * Describes one camera device, with equality and hashing based only on id.
 */
package com.elsazo.buildshop.model

import java.io.Serializable

/**
 * status is the only mutable field and is left out of equality, so changing it keeps the bean's
 * place in hash sets and maps.
 */
data class CameraBean(
    val createdAt: String,
    val deviceName: String,
    val deviceSerial: String,
    val model: String,
    val encrypt: Boolean,
    val id: Int,
    val userId: Int,
    val validateCode: String,
    var status: Int
) : Serializable {
    /**
     * Gives false for null or any non-CameraBean, and true for any two beans with the same id.
     */
    override fun equals(other: Any?): Boolean {
        return if (other !is CameraBean) false
        else other.id == this.id
    }

    /**
     * Returns id itself, matching equals.
     */
    override fun hashCode(): Int = id
}
