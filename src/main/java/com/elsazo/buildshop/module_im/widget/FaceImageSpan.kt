/*
 * Draws an emoji drawable inline, centred vertically on the text line instead of resting on the
 * baseline. getSize stretches the line's font metrics around the font's centre to fit the
 * drawable, and draw places it midway between the line's top and bottom.
 */
package com.elsazo.buildshop.module_im.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/**
 * An emoji in text, centred on the line.
 */
class FaceImageSpan(drawable: Drawable) : ImageSpan(drawable) {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val rect = drawable.bounds
        if (fm != null) {
            val font = paint.fontMetricsInt
            // Ascent is negative. With ascent -30 and descent 10 the centre is -10, so a 40 px
            // drawable gets ascent -30 and descent 10.
            val center = (font.descent + font.ascent) / 2
            fm.ascent = center - rect.height() / 2
            fm.descent = center + rect.height() / 2
            fm.top = fm.ascent
            fm.bottom = fm.descent
        }
        // The advance is bounds.right, which equals the drawable's width when its bounds start at
        // x 0.
        return rect.right
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val d = drawable
        canvas.save()
        val transY = (top + bottom - d.bounds.height()) / 2
        canvas.translate(x, transY.toFloat())
        d.draw(canvas)
        canvas.restore()
    }
}
