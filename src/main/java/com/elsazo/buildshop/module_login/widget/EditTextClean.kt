/*
 * An AppCompat EditText that puts a clear icon in its end compound-drawable slot whenever it has
 * focus and holds text. A text watcher and a focus listener both recompute that condition and call
 * showClear. onTouchEvent treats a finger lifted over the icon's area as a clear: it empties the
 * text and runs the listener set through setOnClearListener, if there is one.
 */
package com.elsazo.buildshop.module_login.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.elsazo.buildshop.R

/**
 * EditText with a clear icon at its end while it has focus and text; tapping the icon empties it
 * and tells the clear listener.
 */
open class EditTextClean @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * Compound drawables are drawn with their own bounds, so they are set here from the intrinsic
     * size. If the resource gives null, the icon never shows and taps are never caught.
     */
    private val clearIcon: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_edit_clear)?.apply {
        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
    }
    private var onClear: (() -> Unit)? = null

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                showClear(hasFocus() && !s.isNullOrEmpty())
            }
        })
        // A view holds a single focus listener, so a caller's setOnFocusChangeListener replaces
        // this one and focus changes stop toggling the icon.
        setOnFocusChangeListener { _, hasFocus ->
            showClear(hasFocus && !text.isNullOrEmpty())
        }
    }

    fun setOnClearListener(listener: () -> Unit) {
        onClear = listener
    }

    private fun showClear(show: Boolean) {
        val d = compoundDrawablesRelative
        // The start, top and bottom drawables are kept; only the end slot changes.
        setCompoundDrawablesRelative(d[0], d[1], if (show) clearIcon else null, d[3])
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val icon = compoundDrawablesRelative[2]
        if (icon != null && event.action == MotionEvent.ACTION_UP &&
            event.x >= width - totalPaddingEnd && event.x <= width - paddingEnd
        ) {
            // Clearing the text fires the watcher, which hides the icon because the text is now
            // empty.
            setText("")
            onClear?.invoke()
            return true
        }
        return super.onTouchEvent(event)
    }
}
