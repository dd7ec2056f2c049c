/*
 * Builds a row that shows a label with duplicate and remove buttons, then appends a group item
 * layout to the same container. The row layout is inflated detached and added by hand, while the
 * group layout is attached directly by inflate. Because of this order, the row is always the first
 * child of this view.
 */
package app.report.editor

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.binding.ImageButtonLabelBinding
import app.element.item.GroupItem
import com.evteren.fieldserviceapp.R

class RowItemView(context: Context) : ConstraintLayout(context, null) {
    @JvmField val binding: ImageButtonLabelBinding
    var editable = false
    var duplicateListener: OnClickListener? = null
    var removeListener: OnClickListener? = null
    /**
     * Must be assigned before it is read, or access throws UninitializedPropertyAccessException.
     */
    lateinit var group: GroupItem

    init {
        val rowItem = LayoutInflater.from(context).inflate(R.layout.row_item, this, false)
        addView(rowItem)
        val buttonDuplicate = ViewBindings.findChildViewById<ImageButton>(rowItem, R.id.buttonDuplicate)
            ?: throw NullPointerException("Missing required view with ID: " + rowItem.resources.getResourceName(R.id.buttonDuplicate))
        val buttonRemove = ViewBindings.findChildViewById<ImageButton>(rowItem, R.id.buttonRemove)
            ?: throw NullPointerException("Missing required view with ID: " + rowItem.resources.getResourceName(R.id.buttonRemove))
        // The cast needs the row layout's root to be a ConstraintLayout; that root is passed for
        // two of the binding's parameters.
        val layout = rowItem as ConstraintLayout
        val textView = ViewBindings.findChildViewById<TextView>(rowItem, R.id.textView)
            ?: throw NullPointerException("Missing required view with ID: " + rowItem.resources.getResourceName(R.id.textView))
        binding =
            ImageButtonLabelBinding(
                layout,
                buttonDuplicate,
                buttonRemove,
                layout,
                textView
            )
        // View.inflate with a non-null root attaches group_item to this view and returns this
        // view, not the new layout.
        inflate(context, R.layout.group_item, this)
    }
}
