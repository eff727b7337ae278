/*
 * Draws a row of fixed-size digit boxes over a hidden EditText that collects the keystrokes. Each
 * typed or pasted input is moved from the EditText into codes and the field is cleared, the delete
 * key trims codes, and every change ends in showCode, which repaints the boxes. A keyboard
 * listener keeps hasFocus up to date so the next empty box can be highlighted. The completion
 * listener receives codes once it reaches box characters, or at any length when the keyboard's
 * done action is pressed.
 */
package com.elsazo.buildshop.module_login.widget

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.elsazo.buildshop.R
import com.elsazo.buildshop.utils.SoftKeyBoardListener
import com.elsazo.buildshop.utils.getDp

class VerificationCodeInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private lateinit var llContent: LinearLayout
    private lateinit var etCode: EditText

    /**
     * Number of boxes and maximum code length; the boxes are created once in init from this value.
     */
    private var box = 6
    private var boxWidth = getDp(53)
    private var boxHeight = getDp(56)
    private var childHPadding = getDp(0)
    private val boxBgFocus: Drawable? = ContextCompat.getDrawable(context, R.drawable.bg_verification_focus)
    private val boxBgNormal: Drawable? = ContextCompat.getDrawable(context, R.drawable.bg_verification_normal)
    /**
     * Digits entered so far; the EditText itself stays empty between edits.
     */
    private var codes = ""
    /**
     * True only while the soft keyboard is shown and etCode had focus when it appeared; showCode
     * uses it for the highlight.
     */
    private var hasFocus = false
    private var listener:((String)->Unit)? = null

    init {
        // The box row and the EditText share one wrapper. The EditText is added last so it sits on
        // top and receives taps, and its text and background are transparent so only the boxes
        // show.
        val view = RelativeLayout(context)
        val layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        view.layoutParams = layoutParams
        llContent = LinearLayout(context)
        llContent.layoutParams = layoutParams
        llContent.orientation = LinearLayout.HORIZONTAL
        view.addView(llContent)

        etCode = EditText(context)
        etCode.layoutParams = layoutParams
        etCode.setBackgroundColor(Color.TRANSPARENT)
        etCode.setImeActionLabel("确认", EditorInfo.IME_ACTION_DONE)
        etCode.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                listener?.invoke(codes)
                true
            } else {
                false
            }
        }
        etCode.isCursorVisible = false
        etCode.inputType = InputType.TYPE_CLASS_NUMBER
        etCode.setTextColor(Color.TRANSPARENT)
        etCode.addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                val tmp = s.toString()
                if(tmp.isNotEmpty()) {
                    // Clearing the field fires this watcher again with empty text, which the
                    // isNotEmpty check ignores.
                    etCode.setText("")
                    if(codes.length <= box) {
                        // Example with box 6: codes "12345" plus pasted "789" gives "12345789",
                        // which is cut to "123457", and the listener fires. Input arriving when
                        // codes is already full is cut back to the same code, which is reported
                        // again.
                        codes += tmp
                        if(codes.length > box) {
                            codes = codes.substring(0, box)
                        }
                        showCode()
                        if(codes.length == box) {
                            listener?.invoke(codes)
                        }
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        etCode.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
                // Returning false on an empty code lets the key fall through to default handling.
                if (codes.isNotEmpty()) {
                    codes = codes.substring(0, codes.length - 1)
                    showCode()
                    true
                } else {
                    false
                }
            } else {
                false
            }
        }
        view.addView(etCode)
        addView(view)

        for (i in 0 until box) {
            val textView = TextView(context)
            val params = LinearLayout.LayoutParams(boxWidth, boxHeight)
            params.leftMargin = childHPadding
            if (i == box - 1) {
                params.rightMargin = childHPadding
            }
            params.gravity = Gravity.CENTER
            textView.background = boxBgNormal
            textView.setTextColor(Color.BLACK)
            textView.textSize = 26f
            textView.typeface = Typeface.DEFAULT_BOLD
            textView.layoutParams = params
            textView.gravity = Gravity.CENTER
            llContent.addView(textView)
        }

        showCode()

        // Without an Activity no keyboard listener is set, so hasFocus stays false and no box is
        // ever highlighted.
        if (context is Activity) {
            SoftKeyBoardListener.setListener(context, object :
                SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
                override fun keyBoardShow(height: Int) {
                    if (etCode.hasFocus()) {
                        hasFocus = true
                    }
                    showCode()
                }

                override fun keyBoardHide(height: Int) {
                    hasFocus = false
                    showCode()
                }
            })
        }
    }

    private fun showCode() {
        val childCount = llContent.childCount
        if (childCount > 0) {
            for (i in 0 until childCount) {
                val view = llContent.getChildAt(i) as TextView
                // Example with codes "12": boxes 0 and 1 show the digits. Box 2 is the cursor box
                // and gets the focus background only when hasFocus is true. Boxes 3 to 5 stay
                // blank.
                if (codes.length > i) {
                    view.text = codes.substring(i, i+1)
                    view.background = boxBgNormal
                } else if (codes.length == i) {
                    view.text = ""
                    if (hasFocus) {
                        view.background = boxBgFocus
                    } else {
                        view.background = boxBgNormal
                    }
                } else {
                    view.text = ""
                    view.background = boxBgNormal
                }
            }
        }
    }

    fun setOnCompleteListener(listener:((String)->Unit)){
        this.listener = listener
    }

    /**
     * May return a partial code while input is still under way.
     */
    fun getCode(): String {
        return codes
    }
}
