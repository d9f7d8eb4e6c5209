/*
 * A View that draws a horizontal rounded bar: a full-width track, and a fill from the left whose
 * width is the process percent of the view's width. init reads the colors and an optional
 * thickness from attributes once. setProcess, setProcessFail and setProcessComplete change the
 * fill's length or color, then invalidate so that onDraw repaints.
 */
package com.priverex.follower.view.viewcustom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.priverex.follower.R

/**
 * A rounded progress bar for the bulk unfollow: a track in barBackground and, over it, the done
 * part in barProgressColor, from 0 to 100 percent. barStrokeWidth, when set, is the bar's
 * thickness; otherwise the view's height.
 */
class ProcessBarRx @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Kept so setProcess can restore the normal color after setProcessFail painted the fill red.
     */
    private val progressColor: Int
    private val strokeWidth: Float
    private val rect = RectF()
    private var process = 0

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ProcessBarRx, defStyleAttr, 0)
        backgroundPaint.color = typedArray.getColor(R.styleable.ProcessBarRx_barBackground, Color.LTGRAY)
        progressColor = typedArray.getColor(R.styleable.ProcessBarRx_barProgressColor, Color.BLUE)
        // 0 means unset, and onDraw then uses the full height.
        strokeWidth = typedArray.getDimension(R.styleable.ProcessBarRx_barStrokeWidth, 0f)
        // The TypedArray is recycled once all three values are read; it is not used afterwards.
        typedArray.recycle()
        progressPaint.color = progressColor
    }

    /** Percent done; values outside 0..100 are held at the nearest end. */
    fun setProcess(process: Int) {
        this.process = process.coerceIn(0, 100)
        progressPaint.color = progressColor
        invalidate()
    }

    /** The bar stays where it stopped, in red. */
    fun setProcessFail() {
        progressPaint.color = Color.RED
        invalidate()
    }

    fun setProcessComplete() {
        setProcess(100)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The thickness is capped at the height and centered: a 12px stroke in a 40px-high view
        // gives thickness 12, top 14 and radius 6.
        val thickness = if (strokeWidth > 0f) minOf(strokeWidth, height.toFloat()) else height.toFloat()
        val top = (height - thickness) / 2
        val radius = thickness / 2
        rect.set(0f, top, width.toFloat(), top + thickness)
        canvas.drawRoundRect(rect, radius, radius, backgroundPaint)
        // At 0 only the track is drawn.
        if (process > 0) {
            // The fill reuses the track's rect with a shorter right edge: a 300px-wide view at 40
            // percent ends at 120px, and dividing by 100f keeps the fraction.
            rect.right = width * process / 100f
            canvas.drawRoundRect(rect, radius, radius, progressPaint)
        }
    }
}
