/*
 * Serializable immutable record of a camera's serial, validation code, name and model.
 */
package com.elsazo.buildshop.api.entity

import java.io.Serializable

data class AddCameraEntity(
    val deviceSerial: String,
    val validateCode: String,
    val deviceName: String,
    val model: String,
) : Serializable
