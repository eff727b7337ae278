/*
 * A ScrollView that reports how far it has scrolled through a top zone of fadingHeight pixels, as
 * a fraction from 0 to 1, and snaps to one edge of that zone when the finger lifts. The zone
 * height comes from a styled attribute, or from fadingHeightView's measured height when that view
 * is set. onScrollChanged feeds the listener, and onTouchEvent moves a release inside the zone to
 * its top or its bottom.
 */
package com.elsazo.buildshop.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ScrollView
import com.elsazo.buildshop.R
import com.elsazo.buildshop.utils.AppLogger

class FadingScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {

    private var fadingHeight = 500
    private var fadingHeightView: View? = null

    private var fadingListener : ((height: Float)->Unit)? = null

    init {
        context.obtainStyledAttributes(attrs, R.styleable.FadingScrollView).apply {
            // Without the attribute, 500 px is used.
            fadingHeight = getDimensionPixelOffset(R.styleable.FadingScrollView_fadingHeight, fadingHeight)
            recycle()
        }
    }

    fun setFadingListener(listener: ((height: Float) -> Unit)?) {
        fadingListener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // When fadingHeightView is set, its measured height replaces the attribute value after
        // every measure pass.
        fadingHeightView?.apply {
            fadingHeight = measuredHeight
        }
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        AppLogger.d("onScrollChanged", t.toString())

        // With fadingHeight 500: t = 20 gives 0, t = 250 gives 250 and then 0.5, and t = 800 is
        // held at 500, giving 1.
        val fadingHeightY = when {
            t > fadingHeight -> fadingHeight.toFloat()
            t <= 30 -> 0f
            else -> t.toFloat()
        }
        fadingListener?.invoke(fadingHeightY / fadingHeight)
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_UP -> {
                // With fadingHeight 500: a release at scrollY 200 snaps to 0, at 300 it snaps to
                // 500, and at 500 or more it falls through to normal handling. When it snaps, the
                // up event is consumed and the ScrollView's own release handling does not run.
                if (scrollY < fadingHeight / 2) {
                    smoothScrollTo(0, 0)
                    return true
                } else if (scrollY < fadingHeight) {
                    smoothScrollTo(0, fadingHeight)
                    return true
                }
            }
        }

        return super.onTouchEvent(ev)
    }

}
