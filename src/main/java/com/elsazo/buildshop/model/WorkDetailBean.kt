/*
 * Serializable holder pairing base info with a replaceable, nullable progress-entry list.
 */
package com.elsazo.buildshop.model

import java.io.Serializable

data class WorkDetailBean(
    val baseInfo: WorkDetailInfoBean,
    var details: List<WorkDetailProgressBean>?
) : Serializable
