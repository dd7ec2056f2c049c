/*
 * Draws a vertical timeline in a RecyclerView, centred on the first task-status icon in the list.
 * On each draw pass it measures that icon, finds where the last visible item ends, and picks a
 * start height based on whether day separators are among the models. It then strokes one line with
 * a gradient that runs from transparent to the secondary colour and back. The Paint is shared
 * across passes and gets a new shader each time.
 */
package app.appointment.reporting.action

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.task.detail.ui.DaySeparatorViewModel
import app.task.detail.ui.SeeMoreView
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.evteren.fieldserviceapp.R

class TimelineItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val secondaryColor = ContextCompat.getColor(
        context,
        R.color.secondary
    )

    private val transparentColor = ContextCompat.getColor(
        context,
        R.color.transparent
    )

    private val lineWidth = context.resources.getDimensionPixelSize(R.dimen.appointment_home_timeline_width_2dp)

    private val paint = Paint().apply {
        strokeWidth = lineWidth.toFloat()
        style = Paint.Style.STROKE
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // findViewById returns the first matching view in the hierarchy, so the line follows that
        // one icon. If no icon is on screen, nothing is drawn.
        val image = parent.findViewById<AppCompatImageView>(R.id.imageTaskStatus) ?: return

        // Both x values are the icon's horizontal centre, so the line is vertical. For example,
        // left 16 and width 24 give x 28.
        val timelineXStart = image.left + image.width / 2f
        val timelineXEnd = image.left + image.width / 2f

        val lastViewComingUp = (parent.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        // The line stops at the top of a SeeMoreView so it does not run through it. Any other last
        // item ends at its bottom plus the parent's top padding. If that position has no bound
        // view holder, drawing is skipped.
        val bottomY =
            when (val child = parent.findViewHolderForAdapterPosition(lastViewComingUp)?.itemView) {
                is SeeMoreView -> child.top.toFloat()
                null -> return
                else -> parent.paddingTop + child.bottom.toFloat()
            }

        // Without separators, the start is half the icon height plus the layout manager's top
        // padding.
        val timelineYStart = image.height / 2f
        val timelineYEnd = bottomY

        // The adapter must be an EpoxyControllerAdapter and the layout manager a
        // LinearLayoutManager. Other types throw ClassCastException here or at the
        // findLastVisibleItemPosition call.
        val errorsAdapter = parent.adapter as EpoxyControllerAdapter
        // With day separators among the models the line starts at the top
        val startY = when (errorsAdapter.copyOfModels.filterIsInstance<DaySeparatorViewModel>().isEmpty()) {
            true -> timelineYStart + (parent.layoutManager?.paddingTop ?: 0)
            false -> 0f
        }
        val endY = timelineYEnd

        // With three colours and null positions, the colours are spread evenly. The line is
        // transparent at both ends and fully secondary at its midpoint.
        val lg = LinearGradient(
            /*x0*/ timelineXStart,
            /*y0*/ startY,
            /*x1*/ timelineXStart,
            /*y1*/ endY,
            intArrayOf(
                transparentColor,
                secondaryColor,
                transparentColor
            ),
            null,
            Shader.TileMode.MIRROR
        )

        // The shader is replaced on every pass because its coordinates change as items scroll.
        paint.shader = lg

        c.drawLine(timelineXStart, startY, timelineXEnd, endY, paint)
    }
}
