/*
 * RecyclerView decoration that paints a filled, rounded accent bar beneath the item content. It
 * draws only when both a textTitle view and the guidelineCenter guideline are found in the
 * recycler; otherwise it skips that frame. The bar's size comes from dimension resources, and the
 * paint object is reused for every draw.
 */
package app.onboarding.view

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.widget.TextView
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evteren.fieldserviceapp.R

class SeparatorDecoration : RecyclerView.ItemDecoration() {

    /**
     * One paint reused across draws; onDraw switches it to FILL, so the STROKE style set here
     * never shapes the bar.
     */
    private val paint = Paint().apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }

    // Draws an accent bar centred on the screen, ending at the center guideline.
    override fun onDraw(canvas: Canvas, recycler: RecyclerView, state: RecyclerView.State) {
        recycler.findViewById<TextView>(R.id.textTitle)?.run {
            // Both lookups search the recycler's whole hierarchy, so the first matching view found
            // is the one used.
            val guideline = recycler.findViewById<Guideline>(R.id.guidelineCenter) ?: return

            val lineWidth = recycler.context.resources.getDimensionPixelSize(R.dimen.onboarding_separator_width)
            val lineHeight = recycler.context.resources.getDimensionPixelSize(R.dimen.onboarding_separator_height)

            // Centre comes from the full display width, not the recycler's width; a 1080 px wide
            // screen gives 540.
            val centerX = Resources.getSystem().displayMetrics.widthPixels / 2f
            val startY = guideline.top.toFloat()
            val endY = guideline.top.toFloat()
            val barYRadius = lineHeight.toFloat()
            val barXRadius = lineHeight.toFloat()

            // Integer halving drops an odd pixel: a 101 px width gives 50 on each side, so the bar
            // is 100 px wide.
            val leftX = centerX - (lineWidth / 2).toFloat()
            val rightX = centerX + (lineWidth / 2).toFloat()

            val accentColor = ContextCompat.getColor(recycler.context, R.color.accent)
            paint.apply {
                style = Paint.Style.FILL
                color = accentColor
            }
            // The bar runs from lineHeight above the guideline's top down to that top, with corner
            // radii equal to its height; for example, height 8 at top 400 covers y 392 to 400.
            canvas.drawRoundRect(
                leftX,
                startY - barYRadius,
                rightX,
                endY,
                barXRadius,
                barYRadius,
                paint,
            )
        }
    }
}
