/*
 * Holds an SDK call's data or its error, where errorCode 200 means success.
 */
package com.elsazo.buildshop.module_video.util

import java.io.Serializable

data class EZResult<T>(
    var data: T? = null,
    var errorMsg: String? = null, //错误信息
    var errorCode: Int = 200
) : Serializable
