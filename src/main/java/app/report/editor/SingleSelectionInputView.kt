/*
 * Wraps an autocomplete dropdown inside a text input layout as an editable field. The constructor
 * inflates the layout detached, adds it, and binds the dropdown and its input layout. If either ID
 * is absent, it throws NullPointerException with the resource name. cancelJob removes the
 * dropdown's item click listener before the base cancellation, so a listener such as
 * SelectionClickListener can no longer report selections.
 */
package app.report.editor

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.binding.AutoCompleteBinding
import app.report.models.field.EditableFieldLayout
import com.evteren.fieldserviceapp.R
import com.evteren.reporting.editor.entity.ValueForSelection
import com.google.android.material.textfield.TextInputLayout
import android.widget.AutoCompleteTextView

/**
 * It's a view that contains an autocomplete view
 *
 * @param context The context of the view.
 */
class SingleSelectionInputView(context: Context) : EditableFieldLayout(context, null)
{
    /**
     * This is a plain field; assigning it does not update the dropdown text in this class.
     */
    override var value: Any? = null

    /**
     * This variable is used to store the list of values for selection.
     */
    lateinit var valuesForSelection: List<ValueForSelection>

    /** Binding of the inflated single selection layout. */
    @JvmField val binding: AutoCompleteBinding

    init
    {
        val autoComplete = LayoutInflater.from(context).inflate(R.layout.single_selection_input_item, this, false)
        addView(autoComplete)
        val autoCompleteView = ViewBindings.findChildViewById<AutoCompleteTextView>(autoComplete, R.id.autoComplete)
            ?: throw NullPointerException("Missing required view with ID: " + autoComplete.resources.getResourceName(R.id.autoComplete))
        // The cast needs the layout's root to be a ConstraintLayout; that root is passed for two
        // of the binding's parameters.
        val layout = autoComplete as ConstraintLayout
        val textInputLayout = ViewBindings.findChildViewById<TextInputLayout>(autoComplete, R.id.textInputLayout)
            ?: throw NullPointerException("Missing required view with ID: " + autoComplete.resources.getResourceName(R.id.textInputLayout))
        binding = AutoCompleteBinding(
            layout,
            autoCompleteView,
            layout,
            textInputLayout
        )
    }

    override fun cancelJob()
    {
        binding.dropdown.onItemClickListener = null
        super.cancelJob()
    }
}
