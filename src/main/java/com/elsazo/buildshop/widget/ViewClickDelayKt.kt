/*
 * Drops repeat taps on the same view that come within SPACE_TIME, using the global state in
 * ViewClickDelay.
 */
@file:JvmName("ViewClickDelayKt")

package com.elsazo.buildshop.widget

import android.view.View

fun View.clicks(clickAction: () -> Unit){
    setOnClickListener {
        if (hashCode() != ViewClickDelay.hash) { //不是同一个View点击
            ViewClickDelay.hash = hashCode()
            ViewClickDelay.lastClickTime = System.currentTimeMillis()
            clickAction.invoke()
        } else if (System.currentTimeMillis() - ViewClickDelay.lastClickTime > ViewClickDelay.SPACE_TIME) {
            ViewClickDelay.lastClickTime = System.currentTimeMillis()
            clickAction.invoke()
        }
    }
}
