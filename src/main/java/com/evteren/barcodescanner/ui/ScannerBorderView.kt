/*
 * Draws a white scan frame inset 50 px from the view edges: four stroked quarter-circle corners
 * and eight filled rectangles that leave a gap around the centre of each side. Both shape lists
 * come from getters that read the current width and height. They are cached by lazy on first use
 * in onDraw, so they keep the size the view has at its first draw.
 */
package com.evteren.barcodescanner.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

internal class ScannerBorderView(
    context: Context,
    attributeSet: AttributeSet
) : View(context, attributeSet) {

    /**
     * Read only from onDraw, so the getter runs after layout has given the view a real width and
     * height.
     */
    private val arcBounds: List<RectF> by lazy { arcs }
    private val fillPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
    }
    /**
     * The 25 px width must match strokeWidth inside arcs, which shifts the arc boxes by half of
     * it.
     */
    private val strokePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 25f
    }
    /**
     * Each box is a 100 px square. For a 1080x1920 view, overflow is 12.5, giving top 37.5, start
     * 62.5, left 917.5, right 1017.5 and bottom 1857.5. The list order is top-right, bottom-right,
     * bottom-left, top-left, which onDraw relies on.
     */
    private val arcs: List<RectF> get() {
        val radius = 100f
        val strokeWidth = 25f
        val areaHeight = height.toFloat()
        val areaWidth = width.toFloat()
        val padding = 50f
        val overflow = strokeWidth / 2
        val top = padding - overflow
        val start = padding + overflow
        val bottom = areaHeight - padding - overflow
        val right = areaWidth - padding - overflow
        val left = areaWidth - padding - overflow - radius
        val topOfBottomRegion = bottom - radius
        return listOf(
            RectF(
                left,
                top,
                right,
                top + radius
            ),
            RectF(
                left,
                topOfBottomRegion,
                right,
                bottom
            ),
            RectF(
                start,
                topOfBottomRegion,
                start + radius,
                bottom
            ),
            RectF(
                start,
                top,
                start + radius,
                top + radius
            )
        )
    }
    private val lines: List<RectF> by lazy { borderLines }
    /**
     * For a 1080x1920 view, the upper left bar spans y 85 to 785 and the lower one y 1110 to 1810.
     * The bottom bars run along x 110 to 390 and 690 to 970. cornerOffset keeps the bars clear of
     * the arcs.
     */
    private val borderLines: List<RectF> get() {
        val areaHeight = height.toFloat()
        val areaWidth = width.toFloat()
        val padding = 50f
        // This shadows View.width from here on, so areaWidth has to be read above this line.
        val width = 150f
        val sliceWidth = 25f
        val cornerOffset = 60f
        val yCenter = areaHeight / 2
        val xCenter = areaWidth / 2

        val leftX = padding
        val topY = leftX + 35f
        val bottomY = areaHeight - padding
        val rightX = areaWidth - padding
        val leftTopX = rightX - sliceWidth
        return listOf(
            RectF(
                leftX,
                topY,
                leftX + sliceWidth,
                yCenter - width - sliceWidth
            ),
            RectF(
                leftX + cornerOffset,
                leftX,
                xCenter - width,
                leftX - sliceWidth
            ),
            RectF(
                leftTopX,
                topY,
                rightX,
                yCenter - width - sliceWidth
            ),
            RectF(
                xCenter + width,
                leftX,
                rightX - cornerOffset,
                leftX - sliceWidth
            ),
            RectF(
                leftX,
                yCenter + width,
                leftX + sliceWidth,
                bottomY - cornerOffset
            ),
            RectF(
                leftX + cornerOffset,
                bottomY - sliceWidth,
                xCenter - width,
                bottomY
            ),
            RectF(
                leftTopX,
                yCenter + width,
                rightX,
                bottomY - cornerOffset
            ),
            RectF(
                xCenter + width,
                bottomY - sliceWidth,
                rightX - cornerOffset,
                bottomY
            )
        )
    }

    override fun onDraw(canvas: Canvas) {
        // Angles grow clockwise from 3 o'clock, so the arcs cover -90..0, 0..90, 90..180 and
        // 180..270. Those match the corner boxes in list order.
        var startAngle = -90f
        arcBounds.forEach { arc ->
            val sweepAngle = 90f
            canvas.drawArc(arc, startAngle, sweepAngle, false, strokePaint)
            startAngle += sweepAngle
        }

        lines.forEach { rect -> canvas.drawRect(rect, fillPaint) }
    }
}
