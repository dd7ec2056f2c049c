package app.iteminfo.model

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.views.ButtonViewBinding
import app.info.view.InfoButtonView

class InfoButtonItem(context: Context) :
    ConstraintLayout(context, null, 0) {

    /**
     * Inflated with attachToParent true, so the layout becomes this view's child during
     * construction.
     */
    private val binding = ButtonViewBinding.inflate(LayoutInflater.from(context), this, true)

    var viewType: InfoButtonView? = null

    var onActionButtonClick: (() -> Unit)? = null

}
