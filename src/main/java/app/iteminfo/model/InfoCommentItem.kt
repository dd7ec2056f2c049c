package app.iteminfo.model

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.views.TextViewBinding
import app.info.view.InfoCommentView

class InfoCommentItem(context: Context) :
    ConstraintLayout(context, null, 0) {

    /**
     * attachToParent true adds the inflated layout as this view's child immediately.
     */
    private val binding = TextViewBinding.inflate(LayoutInflater.from(context), this, true)

    var viewType: InfoCommentView? = null

}
