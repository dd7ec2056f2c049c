/*
 * Inflates a label-and-icon layout into this ConstraintLayout and exposes setters that look up the
 * child views by id on each call.
 */
package app.ui.collapse

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evteren.fieldserviceapp.R

class CollapseExpandView @JvmOverloads constructor(
    context: Context,
) : ConstraintLayout(context, null, 0) {

    init {
        inflate(context, R.layout.label_collapse_expand_item, this)
    }

    fun setLabelText(labelText: CharSequence) {
        findViewById<AppCompatTextView>(R.id.textSendRequest).text = labelText
    }

    /**
     * Only clicks on the icon run the listener, and calling this again replaces the previous one.
     */
    fun setOnExpandCollapseListener(listener: () -> Unit) {
        findViewById<AppCompatImageView>(R.id.imageCollapseExpand).setOnClickListener { listener() }
    }
}
