/*
 * Radio group field row that inflates a radio group layout, keeps the selectable values and, when
 * its job is cancelled, removes the radio group's listener before the base class cancels.
 */
package app.report.editor

import android.content.Context
import android.view.LayoutInflater
import app.report.models.field.EditableFieldLayout
import app.ui.binding.RadioGroupBinding
import com.evteren.reporting.editor.entity.ValueForSelection

class RadioGroupItemView(context: Context) : EditableFieldLayout(context, null) {
    @JvmField var binding: RadioGroupBinding

    /**
     * Must be assigned before it is read, or UninitializedPropertyAccessException is thrown.
     */
    lateinit var valuesForSelection: List<ValueForSelection>

    override var value: Any? = null

    init {
        binding = RadioGroupBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    override fun cancelJob() {
        // Detached first so selection changes during teardown are not handled.
        binding.radioGroup.setOnCheckedChangeListener(null)
        super.cancelJob()
    }
}
