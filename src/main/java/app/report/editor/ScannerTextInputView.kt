/*
 * Shows an editable text field whose contents are pushed to the base layout's value-change
 * notifications. Assigning value writes the text, moves the cursor to its end and starts
 * collecting debounced text changes in the inherited scope, storing that collection in job.
 * cancelJob clears the end-icon click handler and then defers to the base class.
 */
package app.report.editor

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.binding.TextInputLayoutBinding
import app.report.models.field.EditableFieldLayout
import app.ui.extensions.debouncedTextChanges
import app.signature.presenter.emptyString
import com.evteren.fieldserviceapp.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ScannerTextInputView(context: Context) : EditableFieldLayout(context, null)
{
    private val binding: TextInputLayoutBinding

    override var value: Any? = null
        set(value)
        {
            field = value
            // Shows the value, then reports each text change once typing has paused for 600 ms.
            binding.editText.apply {
                // A null value falls back to String.emptyString(); for example, 42 is shown as
                // "42" with the cursor placed at position 2.
                val stringValue = value?.toString() ?: String.emptyString()
                setText(stringValue)
                setSelection(stringValue.length)
                // Inside apply, findViewById runs on the edit text itself, and a view returns
                // itself when its own ID matches.
                val textFlow = findViewById<TextInputEditText>(R.id.editText)
                    .debouncedTextChanges(600)
                job = textFlow
                    .onEach { notifyValueChanged(it) }
                    .launchIn(scope)
            }
        }

    init
    {
        // The inflated root must be a ConstraintLayout, or the cast below throws
        // ClassCastException.
        val editText = LayoutInflater.from(context).inflate(R.layout.scanner_text_input_item, this, false)
        addView(editText)
        val layout = editText as ConstraintLayout
        binding =
            TextInputLayoutBinding(
                layout,
                layout,
                ViewBindings.findChildViewById<TextInputEditText>(editText, R.id.editText)
                    ?: throw NullPointerException("Missing required view with ID: " + editText.resources.getResourceName(R.id.editText)),
                ViewBindings.findChildViewById<TextInputLayout>(editText, R.id.textInputLayout)
                    ?: throw NullPointerException("Missing required view with ID: " + editText.resources.getResourceName(R.id.textInputLayout))
            )
    }

    override fun cancelJob()
    {
        // Clears the end-icon handler so taps after cancellation do nothing.
        binding.inputLayout.setEndIconOnClickListener(null)
        super.cancelJob()
    }
}
