/*
 * A "see all / see less" footer that inflates its layout into itself with medium top and bottom
 * padding and toggles its label and arrow icon through setIsExpanded.
 */
package app.task.detail.ui

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evteren.fieldserviceapp.R

class SeeMoreView @JvmOverloads constructor(context: Context) :
    ConstraintLayout(context, null, 0) {

    init {
        // inflate with this as root attaches the layout and returns this, so the setPadding inside
        // apply pads the footer view itself.
        inflate(context, R.layout.appointment_home_see_more, this).apply {
                val topPadding = context?.resources?.getDimensionPixelSize(R.dimen.spacing_medium) ?: 0
                val bottomPadding = context?.resources?.getDimensionPixelSize(R.dimen.spacing_medium) ?: 0
                setPadding(0, topPadding, 0, bottomPadding)

        }
    }

     var onSeeMoreClick: (() -> Unit)? = null

    fun setChildCount(count: Int) {

    }

    /**
     * Expanded shows "see less" with an up arrow; collapsed shows "see all" with a down arrow, and
     * each call sets both views, so calling it twice does no harm.
     */
    fun setIsExpanded(isExpanded: Boolean) {

        if (isExpanded) {
            findViewById<TextView>(R.id.textSeeAll).text = context.getString(R.string.appointment_home_see_less)
            findViewById<ImageView>(R.id.iconShowMore).setImageDrawable(context.getDrawable(R.drawable.ic_scroll_up))
        } else {
            findViewById<TextView>(R.id.textSeeAll).text = context.getString(R.string.appointment_home_see_all)
            findViewById<ImageView>(R.id.iconShowMore).setImageDrawable(context.getDrawable(R.drawable.ic_scroll_down))
        }

    }

}
