package com.elsazo.buildshop.utils

/**
 * One-argument log calls under the app's tag.
 */
object LogUtil {

    fun d(msg: String) {
        AppLogger.d(msg = msg)
    }

    fun e(msg: String) {
        AppLogger.e(msg = msg)
    }
}
