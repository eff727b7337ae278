/*
 * Wraps a click listener in a text span that forwards taps to it and draws the linked text with no
 * underline on a white background.
 */
package com.elsazo.buildshop.module_login.util

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class Clickable(private val mListener: View.OnClickListener) : ClickableSpan(),
    View.OnClickListener {
    override fun onClick(view: View) {
        mListener.onClick(view)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
        ds.bgColor = Color.WHITE
    }
}
