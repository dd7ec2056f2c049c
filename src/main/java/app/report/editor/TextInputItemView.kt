/*
 * Free-text field row: assigning value writes its text into the edit field, moves the caret to the
 * end and starts collecting text changes in the base class's scope, each sent with this field's
 * container id to the update listener.
 */
package app.report.editor

import android.content.Context
import android.view.LayoutInflater
import app.ui.extensions.debouncedTextChanges
import app.report.models.field.EditableFieldLayout
import app.ui.binding.TextInputEditBinding
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class TextInputItemView(context: Context) : EditableFieldLayout(context, null) {
    override var value: Any? = null
        set(newValue) {
            field = newValue

            // A null value becomes empty text, and the selection is placed after the last
            // character.
            val text = field?.toString().orEmpty()
            binding.editText.setText(text)
            binding.editText.setSelection(text.length)

            // Edits are forwarded once typing has paused for 600 ms
            job = binding.editText
                .debouncedTextChanges(600L)
                .onEach { newValue ->
                    notifyValueChanged(newValue)
                }
                .launchIn(scope)
        }

    private val binding: TextInputEditBinding

    init {
        binding = TextInputEditBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    override fun cancelJob() {
        super.cancelJob()
    }

    /**
     * Does nothing when updateListener is null; otherwise passes the container id and the new
     * text.
     */
    override fun notifyValueChanged(newValue: Any?) {
        updateListener?.invoke(containerID, newValue)
    }
}
