/*
 * Custom ConstraintLayout that inflates the part details label layout and exposes its text view
 * through a TextBinding.
 */
package app.partdetails.actions

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.layout.bindings.TextBinding
import com.evteren.fieldserviceapp.R

class PartLabelView(context: Context) : ConstraintLayout(context, null, 0) {

    /**
     * labelText, labelTextColor and labelBackground all start at 0 and are not read anywhere in
     * this class.
     */
    var labelText: Int = 0
    var labelTextColor: Int = 0
    var labelBackground: Int = 0
    val binding: TextBinding

    init {
        val rootView = LayoutInflater.from(context).inflate(R.layout.item_part_details_label, this, false)
        addView(rootView)
        // The label text view is required; a missing one fails with its resource name
        val textLabel = rootView.findViewById<AppCompatTextView>(R.id.textLabel)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(R.id.textLabel)
            )
        // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
        binding = TextBinding(rootView as ConstraintLayout, textLabel)
    }

}
