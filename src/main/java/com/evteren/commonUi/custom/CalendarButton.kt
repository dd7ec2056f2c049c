/*
 * Custom view that shows a chosen date in its textDate label, lets the user pick the date through
 * a DatePickerDialog, and keeps it when view state is saved. showDatePicker opens the dialog with
 * this view as the listener. onDateSet turns the picked day into a start-of-day ZonedDateTime in
 * the system zone, stores it in selectedDate, updates the label and calls the registered change
 * listener. selectedDate is saved as ISO text and restored through setDate, which shows the
 * calendar_button_period string when there is no date.
 */
package com.evteren.commonUi.custom

import android.app.DatePickerDialog
import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.widget.DatePicker
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.util.formatDate
import app.ui.label.ActionClickListener
import app.ui.label.state.EditTextSavedState
import com.evteren.fieldserviceapp.R
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime

class CalendarButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet,
) : ConstraintLayout(context, attrs, 0), DatePickerDialog.OnDateSetListener {

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // DatePicker months count from 0, so with INITIAL_VALUE at 0 a picked month 2 becomes
        // month 3 for LocalDate.
        LocalDate.of(year, month + INITIAL_VALUE + 1, dayOfMonth)
            .atStartOfDay(ZoneId.systemDefault())
            .let {
                selectedDate = it
                setDate(it)
                onDateChangeListener?.invoke(it)
            }
    }

    init {
        // Android saves view state only for views that have an id, so this view also needs an id.
        isSaveEnabled = true
        inflate(context, R.layout.appointment_calendar_button, this)
    }

    private var onDateChangeListener: ((ZonedDateTime) -> (Unit))? = null
    var selectedDate: ZonedDateTime? = null

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is EditTextSavedState) {
            super.onRestoreInstanceState(state.superState)
            state.text?.let {
                setDate(ZonedDateTime.parse(it))
            } ?: run {
                findViewById<AppCompatTextView>(R.id.textDate).text =
                    context.getString(R.string.calendar_button_period)
            }
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    public override fun onSaveInstanceState(): Parcelable {
        val state = EditTextSavedState(super.onSaveInstanceState())
        state.text = selectedDate?.toString()
        return state
    }

    fun setDate(date: ZonedDateTime?) {
        selectedDate = date
        findViewById<AppCompatTextView>(R.id.textDate).text = date?.formatDate()
            ?: context.getString(R.string.calendar_button_period)
        findViewById<AppCompatTextView>(R.id.textDate).isEnabled = true
    }

    fun setOnDateChangeListener(listener: (ZonedDateTime) -> Unit) {
        onDateChangeListener = listener
    }

    fun setOnDateClickCListener(onClickListener: (() -> Unit)) {
        setOnClickListener(ActionClickListener(onClickListener))
    }

    fun showDatePicker(
        context: Context,
        minDateMillis: Long = 0L,
    ) {
        with(ZonedDateTime.now()) {
            // The dialog opens on the selected date if there is one, else on today, and the month
            // is shifted back to the picker's 0-based count.
            selectedDate.let {
                DatePickerDialog(
                    context, R.style.FsaDatePicker, this@CalendarButton,
                    it?.year ?: this.year,
                    it?.month?.value?.minus(
                        INITIAL_VALUE + 1
                    ) ?: month.value.minus(INITIAL_VALUE + 1),
                    it?.dayOfMonth ?: this.dayOfMonth
                ).apply {
                    datePicker.minDate = minDateMillis
                    show()
                }
            }
        }
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
