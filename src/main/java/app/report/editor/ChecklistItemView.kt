/*
 * Checklist field row that inflates a checkbox row layout as its child and, when its job is
 * cancelled, detaches the checkbox listener before the base class cancels.
 */
package app.report.editor

import android.content.Context
import android.view.LayoutInflater
import app.report.models.field.EditableFieldLayout
import app.ui.binding.CheckBoxRowBinding

class ChecklistItemView(context: Context) : EditableFieldLayout(context, null) {
    @JvmField var binding: CheckBoxRowBinding

    lateinit var label: String

    override var value: Any? = null

    init {
        binding = CheckBoxRowBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    override fun cancelJob() {
        // Clearing the listener first means later checked changes no longer reach the old handler.
        binding.checkBox.setOnCheckedChangeListener(null)
        super.cancelJob()
    }
}
