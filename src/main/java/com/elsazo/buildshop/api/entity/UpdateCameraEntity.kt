/*
 * Immutable pair of id and deviceName; unlike the other entities, it is not Serializable.
 */
package com.elsazo.buildshop.api.entity

data class UpdateCameraEntity(val id: Int, val deviceName: String)
