package com.elsazo.buildshop.utils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat

object StatusBarUtil {

    /**
     * Transparent status bar with the content drawn behind it.
     */
    fun immersive(activity: Activity) {
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)
        activity.window.statusBarColor = Color.TRANSPARENT
    }

    /**
     * Dark status-bar icons (dark = true) or light ones.
     */
    fun darkMode(activity: Activity, dark: Boolean = true) {
        ViewCompat.getWindowInsetsController(activity.window.decorView)?.isAppearanceLightStatusBars = dark
    }

    /**
     * Gives the view the status bar's height on top, for screens drawn behind the status bar.
     */
    fun setPaddingSmart(context: Context, view: View) {
        val resId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        val height = if (resId > 0) context.resources.getDimensionPixelSize(resId) else 0
        val lp = view.layoutParams
        if (lp != null && lp.height >= 0) {
            lp.height += height
            view.layoutParams = lp
        }
        view.setPadding(view.paddingLeft, view.paddingTop + height, view.paddingRight, view.paddingBottom)
    }

    fun setColor(activity: Activity?, color: Int) {
        activity?.window?.statusBarColor = color
    }
}
