/*
 * Hosts the section-header layout in this ConstraintLayout, exposing its card root, container and
 * title through a CardViewBinding.
 */
package app.iteminfo.model

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.views.CardViewBinding
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import app.info.view.InfoView.InfoSectionHeaderView
import com.evteren.fieldserviceapp.R

class InfoSectionHeaderItem(context: Context) :
    ConstraintLayout(context, null, 0) {

    /**
     * attachToRoot is false, so inflate returns the layout's own root, which is added by hand and
     * must be a CardView or the cast throws.
     */
    val binding = LayoutInflater.from(context).inflate(R.layout.item_info_section_header, this, false).let {
        addView(it)
        CardViewBinding(
            it as CardView,
            it.findViewById(R.id.infoContainer),
            it,
            it.findViewById<AppCompatTextView>(R.id.infoTitle)
        )
    }

    var viewType: InfoSectionHeaderView? = null

}
