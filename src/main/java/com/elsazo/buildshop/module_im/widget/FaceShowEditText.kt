/*
 * An EditText that renders face codes as images while text is typed. Every text change passes the
 * current editable text to FaceHandler.addFaces, sized to the field's text size.
 */
package com.elsazo.buildshop.module_im.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.elsazo.buildshop.module_im.FaceHandler

class FaceShowEditText : AppCompatEditText {

    /**
     * Kotlin runs this initializer after the superclass constructor, so text callbacks during that
     * constructor see 0 here.
     */
    private var faceSize = textSize.toInt()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // In the layout editor the face setup is skipped.
        if (isInEditMode) return
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        faceSize = textSize.toInt()
        // Re-setting the text after faceSize is known applies faces to any initial text at the
        // right size.
        setText(text)
    }

    override fun onTextChanged(text: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int) {
        val spanText = this.text!!
        // The editable itself is passed, so any changes addFaces makes apply directly to the
        // field's content.
        FaceHandler.addFaces(context, spanText, faceSize)
    }

}
