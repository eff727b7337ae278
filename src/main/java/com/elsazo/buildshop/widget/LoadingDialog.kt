/*
 * A loading dialog built in code rather than from a layout. It holds a vertical card with a 60dp
 * progress spinner above a small message line. The user cannot cancel it, either with back or by
 * tapping outside. It stays up until the code that showed it dismisses it. setMsg controls whether
 * the message line is visible.
 */
package com.elsazo.buildshop.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.elsazo.buildshop.R
import com.elsazo.buildshop.utils.dp

class LoadingDialog(context: Context) : Dialog(context){

    private val pb = ProgressBar(context).apply {
        layoutParams = ViewGroup.LayoutParams(60.dp, 60.dp)
    }

    private val textView = TextView(context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The message is hidden until setMsg is given non-empty text, so a bare dialog shows only
        // the spinner.
        visibility = View.GONE
        textSize = 12f
    }

    private val ll = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
        setPadding(25.dp, 25.dp, 25.dp, 25.dp)

        setBackgroundResource(R.drawable.bg_btn_white_radius)
        layoutParams = ViewGroup.LayoutParams(60.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        addView(pb)

        addView(textView)
    }

    init {
        setContentView(ll)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // A transparent window background lets only the card's rounded white drawable show, not
        // the default dialog frame.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun setMsg(msg: String) {
        textView.text = msg
        // An empty string hides the message line again instead of leaving an empty gap under the
        // spinner.
        textView.visibility = if (msg.isEmpty())  View.GONE else View.VISIBLE
    }
}
