/*
 * Shared debounce state read and written by View.clicks for every view.
 */
package com.elsazo.buildshop.widget

object ViewClickDelay {

    var hash = 0
    var lastClickTime: Long = 0L
    var SPACE_TIME = 200L // 防止快速点击小间隔
}
