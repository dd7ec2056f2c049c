/*
 * Shows read-only text by inflating its layout detached, adding it and binding its text view.
 * Unlike the field views, it extends ConstraintLayout directly and has no job to cancel.
 */
package app.report.editor

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.binding.TextViewBinding
import com.evteren.fieldserviceapp.R

class StaticTextView(context: Context) : ConstraintLayout(context, null) {

    @JvmField val binding: TextViewBinding

    /**
     * The value is only stored; setting it does not change binding.textView in this class.
     */
    var value: Any? = null

    init {
        val editText = LayoutInflater.from(context).inflate(R.layout.static_text_item, this, false)
        addView(editText)
        val textView = ViewBindings.findChildViewById<AppCompatTextView>(editText, R.id.textView)
            ?: throw NullPointerException("Missing required view with ID: " + editText.resources.getResourceName(R.id.textView))
        binding = TextViewBinding(
            editText as ConstraintLayout,
            textView
        )
    }
}
