/*
 * Converts dp and sp values to pixels using the application's display metrics.
 */
package com.elsazo.buildshop.utils

import android.util.TypedValue
import com.elsazo.buildshop.App

/**
 * dp to px.
 */
fun getDp(dp: Int): Int {
    // toInt truncates, so 1 dp at density 2.625 gives 2 px.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), App.instance.resources.displayMetrics
    ).toInt()
}

/**
 * sp to px.
 */
fun getSp(sp: Float): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP, sp, App.instance.resources.displayMetrics
    )
}

fun getSp(sp: Int): Int {
    return getSp(sp.toFloat()).toInt()
}
