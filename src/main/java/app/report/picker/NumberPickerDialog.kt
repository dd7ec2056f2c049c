/*
 * Shows a dialog with two number wheels, one for hours from 0 to 40 and one for minutes from 0 to
 * 59, starting from a duration given in seconds. Both wheel values are saved and restored with the
 * dialog state. The chosen values are reported through OnNumberSetListener.
 */
package app.report.picker

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.widget.NumberPicker
import app.ui.binding.NumberPickerPairBinding
import com.evteren.fieldserviceapp.R

class NumberPickerDialog(
    context: Context,
    themeResId: Int = R.style.ReportDateAndTimePickerStyle,
    private val durationSeconds: Int,
    val onNumberSetListener: OnNumberSetListener
) : AlertDialog(context, themeResId), DialogInterface.OnClickListener {

    val binding = NumberPickerPairBinding.inflate(layoutInflater, null, false).also {
        setView(it.root)
        // Leftover seconds are dropped. Example: 5400 seconds gives 1 hour and 30 minutes.
        val hours = durationSeconds / 3600
        val minutes = (durationSeconds % 3600) / 60
        it.firstPicker.apply {
            maxValue = 40
            minValue = 0
            value = hours

        }

        it.secondPicker.apply {
            maxValue = 59
            minValue = 0
            value = minutes
        }
        // Labels are set after the ranges, one per value, so 41 entries for 0..40 and 60 entries
        // for 0..59.
        it.firstPicker.displayedValues = (0..40).map { "${it}h" }.toTypedArray()
        it.secondPicker.displayedValues = (0..59).map { "${it}m" }.toTypedArray()
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), this)
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), this)
    }

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (which) {
            BUTTON_POSITIVE -> {
                val totalSeconds = (binding.firstPicker.value * 60) + binding.secondPicker.value
                onNumberSetListener.onNumberSet(binding.firstPicker, totalSeconds)
            }

            BUTTON_NEGATIVE -> {
                cancel()
            }
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // These keys must match the ones written in onSaveInstanceState.
        binding.firstPicker.value = savedInstanceState.getInt("pickerNUmber")
        binding.secondPicker.value = savedInstanceState.getInt("pickerNUmberMinutes")
    }

    override fun onSaveInstanceState(): Bundle {
        val state = super.onSaveInstanceState()
        state.putInt("pickerNUmber", binding.firstPicker.value)
        state.putInt("pickerNUmberMinutes", binding.secondPicker.value)
        return state
    }

    override fun show() {
        super.show()
        // Buttons exist only after show, so the positive button's click handler is replaced here
        // by TimePickerConfirmListener.
        getButton(BUTTON_POSITIVE).setOnClickListener(TimePickerConfirmListener(this))
    }

    fun interface OnNumberSetListener {
        fun onNumberSet(picker: NumberPicker, value: Int)
    }
}
