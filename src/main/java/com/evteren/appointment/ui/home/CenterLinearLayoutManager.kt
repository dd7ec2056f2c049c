/*
 * Pads the top and bottom of the RecyclerView by half the unused vertical space, which centers
 * short content; when the list overflows, the view's own padding wins.
 */
package com.evteren.appointment.ui.home

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import kotlin.math.max

class CenterLinearLayoutManager(context: Context) : LinearLayoutManager(context){

    override fun getPaddingBottom(): Int {
        return max(
            (computeCenterOffset() / 2f).toInt(),
            super.getPaddingBottom()
        )
    }

    override fun getPaddingTop(): Int {
        return max(
            (computeCenterOffset() / 2f).toInt(),
            super.getPaddingTop()
        )
    }

    // Height not covered by the laid-out children, or -1 when there are none
    private fun computeCenterOffset(): Int {
        // With a height of 1000 and children spanning 600, the offset is 400, so padding is 200 on
        // each side; negative or -1 offsets fall back to the super padding.
        return if (childCount != 0)
            height - ((getChildAt(childCount - 1)?.bottom ?: 0) - (getChildAt(0)?.top ?: 0)) else -1
    }

}
