/*
 * Bridges a number picker dialog to a timespan field: each number the user sets goes unchanged to
 * the owner's notifyValueChanged.
 */
package app.report.editor

import android.widget.NumberPicker
import app.report.picker.NumberPickerDialog

internal class PickerValueForwarder(
    private val owner: TimespanPickerItemView,
) : NumberPickerDialog.OnNumberSetListener {
        override fun onNumberSet(picker: NumberPicker, number: Int) {
            owner.notifyValueChanged(number)
        }
    }
