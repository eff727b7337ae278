/*
 * Draws a grey header band with a group title above the first row of each group in a list, and
 * pins the topmost band. getItemOffsets reserves topGap pixels above rows that start a group.
 * onDrawOver paints the band and text over those rows, letting the next group push the pinned band
 * upward. Group ids and titles come from DecorationCallback.
 */
package com.elsazo.buildshop.widget

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextPaint
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elsazo.buildshop.utils.getSp
import kotlin.math.max

class StickyItemDecoration(
    private val space: Int, orientation: Int = RecyclerView.VERTICAL,
    private val callback: DecorationCallback
) : SpacesItemDecoration(space, orientation) {

    private val textPaint = TextPaint().apply {
        typeface = Typeface.DEFAULT
        isAntiAlias = true
        textSize = getSp(12f)
        color = Color.GRAY
        textAlign = Paint.Align.LEFT
    }
    private val paint = Paint().apply {
        color = Color.parseColor("#f5f5f5")
    }

    //文字区域高度
    private val topGap = space * 2 + getSp(12)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        val pos = parent.getChildAdapterPosition(view)
        val groupId = callback.getGroupId(pos)
        // Negative ids mark ungrouped rows, which keep only the base spacing.
        if (groupId < 0) return
        if (pos == 0 || isFirstInGroup(pos)) {
            outRect.top = topGap
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val childCount = parent.childCount
        val itemCount = parent.adapter!!.itemCount
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight

        if (childCount <= 0) return
        // Only the first visible child of each run of equal ids draws, so each group gets one band
        // on screen.
        var previousGroupId: Long = -1
        for (i in 0 until childCount) {
            val view = parent.getChildAt(i)
            var pos = parent.getChildAdapterPosition(view)

            val groupId = callback.getGroupId(pos)
            if (groupId < 0 || groupId == previousGroupId) {
                previousGroupId = groupId
                continue
            }
            previousGroupId = groupId
            val text = callback.getGroupFirstLine(pos)
            if (TextUtils.isEmpty(text)) continue

            val viewBottom = view.bottom.toFloat()
            // Clamping to topGap pins the band at the top after the group's first row has scrolled
            // under it.
            var top = max(topGap, view.top).toFloat()
            pos++
            // 下一组的标题把当前标题向上推
            if (pos < itemCount) {
                val nextGroupId = callback.getGroupId(pos)
                // If the next row starts another group and this row's bottom has risen above the
                // band line, the band rides on that bottom, e.g. topGap 56 and bottom 40 give a
                // band from -16 to 40.
                if (nextGroupId != groupId && viewBottom < top) {
                    top = viewBottom
                }
            }
            c.drawRect(left.toFloat(), top - topGap, right.toFloat(), top, paint)
            val bounds = Rect()
            textPaint.getTextBounds(text, 0, text.length, bounds)
            // With topGap 56 and text height 16, (56 - 8) / 2 = 24, so the baseline sits 24 px
            // above the band's bottom.
            val baselineY = (top - (topGap - bounds.height() / 2) / 2 )
            c.drawText(text, space * 1.5f , baselineY, textPaint)
        }
    }


    private fun isFirstInGroup(pos: Int): Boolean {
        return if (pos == 0) {
            true
        } else {
            val prevGroupId = callback.getGroupId(pos - 1)
            val groupId = callback.getGroupId(pos)
            prevGroupId != groupId
        }
    }

    interface DecorationCallback {
        fun getGroupId(position: Int): Long
        fun getGroupFirstLine(position: Int): String
    }
}
