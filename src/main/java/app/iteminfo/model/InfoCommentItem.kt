/*
 * Inflates the comment-row layout into this ConstraintLayout and keeps its container, title, value
 * and divider in a TextViewBinding, with a view type callers may assign.
 */
package app.iteminfo.model

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.views.TextViewBinding
import androidx.appcompat.widget.AppCompatTextView
import app.info.view.InfoView.InfoCommentView
import com.evteren.fieldserviceapp.R

class InfoCommentItem(context: Context) :
    ConstraintLayout(context, null, 0) {

    /**
     * attachToRoot is true, so inflate returns this view and the lookups search its new children.
     */
    val binding = LayoutInflater.from(context).inflate(R.layout.item_info_comment, this, true).let {
        TextViewBinding(
            it.findViewById(R.id.infoContainer),
            it.findViewById<AppCompatTextView>(R.id.infoTitle),
            it.findViewById<AppCompatTextView>(R.id.infoValue),
            it.findViewById(R.id.infoDivider)
        )
    }

    var viewType: InfoCommentView? = null

}
