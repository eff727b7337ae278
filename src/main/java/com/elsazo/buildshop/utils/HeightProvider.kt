/*
 * Measures the soft keyboard with a transparent popup that is zero pixels wide and full height and
 * uses adjust-resize input mode, so the keyboard shrinks its visible frame. On each global layout
 * of the popup's view, it subtracts the frame's bottom from the decor view's height and reports
 * the result when it changes. Callers chain init, which shows the popup once the activity's window
 * is attached, with setHeightListener.
 */
package com.elsazo.buildshop.utils

import android.app.Activity
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.PopupWindow

/**
 * Reports the soft keyboard's height (0 when hidden), measured by an invisible full-height popup
 * that the keyboard resizes.
 */
class HeightProvider(private val activity: Activity) : PopupWindow(activity),
    ViewTreeObserver.OnGlobalLayoutListener {

    private val rootView = View(activity)
    private var listener: ((Int) -> Unit)? = null
    private var lastHeight = 0

    init {
        contentView = rootView
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        inputMethodMode = INPUT_METHOD_NEEDED
        // Zero width keeps the popup from covering the screen or taking touches, while full height
        // lets the resize reveal the keyboard.
        width = 0
        height = ViewGroup.LayoutParams.MATCH_PARENT
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        rootView.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    fun init(): HeightProvider {
        if (!isShowing) {
            val decor = activity.window.decorView
            // Posting defers the show until the decor view has a window token, since showing
            // before then throws. The check also skips an activity that is finishing.
            decor.post {
                if (!activity.isFinishing && decor.windowToken != null) {
                    showAtLocation(decor, Gravity.NO_GRAVITY, 0, 0)
                }
            }
        }
        return this
    }

    fun setHeightListener(listener: (Int) -> Unit): HeightProvider {
        this.listener = listener
        return this
    }

    override fun onGlobalLayout() {
        val rect = Rect()
        rootView.getWindowVisibleDisplayFrame(rect)
        val screenHeight = activity.window.decorView.height
        // For a 2000 px decor view and a visible frame ending at 1200, 800 is reported. A negative
        // difference counts as 0.
        val keyboard = (screenHeight - rect.bottom).coerceAtLeast(0)
        // Only changes are reported, so repeated layouts at the same height call the listener
        // once.
        if (keyboard != lastHeight) {
            lastHeight = keyboard
            listener?.invoke(keyboard)
        }
    }
}
