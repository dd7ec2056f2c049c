/*
 * Inflates the plain info-row layout into this ConstraintLayout, holds its container, title, value
 * and divider in a ConstraintViewBinding, and carries an optional caller-set view type.
 */
package app.iteminfo.model

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.views.ConstraintViewBinding
import androidx.appcompat.widget.AppCompatTextView
import app.info.view.InfoView.InfoViewDetails
import com.evteren.fieldserviceapp.R

class InfoItem(context: Context) :
    ConstraintLayout(context, null, 0) {

    /**
     * Passing true attaches the inflated views here, so inflate returns this and findViewById
     * searches them.
     */
    val binding = LayoutInflater.from(context).inflate(R.layout.item_info, this, true).let {
        ConstraintViewBinding(
            it.findViewById(R.id.infoContainer),
            it.findViewById<AppCompatTextView>(R.id.infoTitle),
            it.findViewById<AppCompatTextView>(R.id.infoValue),
            it.findViewById(R.id.infoDivider)
        )
    }

    var viewType: InfoViewDetails? = null

}
