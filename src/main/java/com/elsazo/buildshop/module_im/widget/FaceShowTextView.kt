/*
 * A TextView that renders face codes as images. Every setText call copies the text into a
 * SpannableStringBuilder, lets FaceHandler.addFaces decorate it at the view's text size, and then
 * stores that result.
 */
package com.elsazo.buildshop.module_im.widget

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.elsazo.buildshop.module_im.FaceHandler

class FaceShowTextView : AppCompatTextView {

    /**
     * This is assigned only after the superclass constructor, so setText calls made during that
     * constructor run with a size of 0.
     */
    private var faceSize = textSize.toInt()

    constructor(context: Context) : this(context, null)

    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Setting the text again once faceSize is set re-applies faces to the initial text at the
        // real text size.
        setText(text)
    }

    override fun setText(text: CharSequence, type: TextView.BufferType) {
        // The text is copied into a builder so that addFaces can work on a spannable, whatever
        // type of text came in.
        val spanText = SpannableStringBuilder(text)
        FaceHandler.addFaces(context, spanText, faceSize)
        super.setText(spanText, type)
    }

}
