package app.iteminfo.model

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.views.ConstraintViewBinding
import app.info.view.InfoViewDetails

class InfoItem(context: Context) :
    ConstraintLayout(context, null, 0) {

    /**
     * Inflated into this view at construction, before any viewType is assigned.
     */
    private val binding = ConstraintViewBinding.inflate(LayoutInflater.from(context), this, true)

    var viewType: InfoViewDetails? = null

}
