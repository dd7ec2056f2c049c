package app.iteminfo.model

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.views.CardViewBinding
import app.info.view.InfoSectionHeaderView

class InfoSectionHeaderItem(context: Context) :
    ConstraintLayout(context, null, 0) {

    /**
     * The card layout is attached to this view while the binding initializes at construction.
     */
    private val binding = CardViewBinding.inflate(LayoutInflater.from(context), this, true)

    var viewType: InfoSectionHeaderView? = null

}
