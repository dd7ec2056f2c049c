/*
 * Date field row that inflates a text input container layout as its only child; its value is
 * untyped and starts as null.
 */
package app.report.editor

import android.content.Context
import android.view.LayoutInflater
import app.report.models.field.EditableFieldLayout
import app.ui.binding.TextInputContainerBinding

class DatePickerItemView(context: Context) : EditableFieldLayout(context, null) {
    @JvmField var binding: TextInputContainerBinding

    init {
        binding = TextInputContainerBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    override var value: Any? = null
}
