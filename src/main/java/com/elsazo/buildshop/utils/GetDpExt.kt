package com.elsazo.buildshop.utils

/**
 * 15.getDp(): dp to px (a file of its own, as it has the JVM name of getDp(Int)).
 */
fun Int.getDp(): Int = getDp(this)
