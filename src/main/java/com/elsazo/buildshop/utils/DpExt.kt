package com.elsazo.buildshop.utils

/**
 * 15.dp: dp to px (a file of its own, as its getter has the JVM name of getDp(Int)).
 */
val Int.dp: Int
    get() = getDp(this)
