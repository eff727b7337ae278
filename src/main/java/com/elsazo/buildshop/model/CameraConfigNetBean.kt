/*
 * Carries a string list, a device probe result and a needBind flag together.
 */
package com.elsazo.buildshop.model

import com.videogo.openapi.bean.EZProbeDeviceInfoResult

import java.io.Serializable

data class CameraConfigNetBean constructor(
    val info: MutableList<String>,
    val deviceInfo: EZProbeDeviceInfoResult,
    val needBind: Boolean,
):Serializable
