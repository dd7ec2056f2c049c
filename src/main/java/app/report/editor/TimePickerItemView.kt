/*
 * Time field row that inflates a text input view layout as its only child; its value is untyped
 * and starts as null.
 */
package app.report.editor

import android.content.Context
import android.view.LayoutInflater
import app.report.models.field.EditableFieldLayout
import app.ui.binding.TextInputViewBinding

class TimePickerItemView(context: Context) : EditableFieldLayout(context, null) {
    @JvmField val binding: TextInputViewBinding

    init {
        binding = TextInputViewBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    override var value: Any? = null
}
