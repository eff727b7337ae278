package com.elsazo.buildshop.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.MonthView

/**
 * 注释：自定义月视图
 */
class MyMonthView(context: Context) : MonthView(context) {
    /**
     * 绘制选中的日期背景
     * @param canvas
     * @param calendar  日历
     * @param x         日历Card x起点坐标
     * @param y         日历Card y起点坐标
     * @param hasScheme 是否是标记的日期
     * @return 始终返回false
     */
    override fun onDrawSelected(
        canvas: Canvas,
        calendar: Calendar,
        x: Int,
        y: Int,
        hasScheme: Boolean
    ): Boolean {
        // Fills the whole cell, from (x, y) to one item width and one item height further.
        val rect = Rect(x, y, x + mItemWidth, y + mItemHeight)
        canvas.drawRect(rect, mSelectedPaint)
        return false
    }

    /**
     * 绘制事件标记
     * @param canvas
     * @param calendar  日历calendar
     * @param x         日历Card x起点坐标
     * @param y         日历Card y起点坐标
     */
    override fun onDrawScheme(canvas: Canvas?, calendar: Calendar?, x: Int, y: Int) {}

    /**
     * 绘制文本
     * @param canvas    canvas
     * @param calendar  日历date
     * @param x         日历的x
     * @param y         日历的y坐标
     * @param hasScheme 是否是标记日期
     * @param isSelected 是否选中
     */
    override fun onDrawText(
        canvas: Canvas,
        calendar: Calendar,
        x: Int,
        y: Int,
        hasScheme: Boolean,
        isSelected: Boolean
    ) {
        // cX is the cell's horizontal middle (x = 100 with mItemWidth = 50 gives 125). cY is the
        // text baseline, offset from the cell top.
        val cY = (y + mTextBaseLine).toFloat()
        val cX = (x + mItemWidth / 2).toFloat()
        // Intercepted dates always use the other-month paint, even when they are selected or
        // marked.
        if (onCalendarIntercept(calendar)){
            canvas.drawText(calendar.day.toString(), cX, cY, mOtherMonthTextPaint)
        }else {
            // Selection outranks a scheme. Among the rest, today outranks the current month, and
            // days outside the month get the other-month paint.
            if (isSelected) {
                canvas.drawText(calendar.day.toString(), cX, cY, mSelectTextPaint)
            } else if (hasScheme) {
                canvas.drawText(
                    calendar.day.toString(),
                    cX,
                    cY,
                    if (calendar.isCurrentDay) mCurDayTextPaint else if (calendar.isCurrentMonth) mSchemeTextPaint else mOtherMonthTextPaint
                )
            } else {
                canvas.drawText(
                    calendar.day.toString(),
                    cX,
                    cY,
                    if (calendar.isCurrentDay) mCurDayTextPaint else if (calendar.isCurrentMonth) mCurMonthTextPaint else mOtherMonthTextPaint
                )
            }
        }
    }
}
