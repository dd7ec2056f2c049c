/*
 * A constraint layout that inflates the day separator layout into itself and carries a date and an
 * appointment count; date must be assigned before it is read.
 */
package app.task.detail.ui

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.evteren.fieldserviceapp.R
import java.time.ZonedDateTime

class AppointmentDaySeparator (context: Context) : ConstraintLayout(context, null, 0) {

    init {
        inflate(context, R.layout.appointment_home_day_separator, this)
    }

    lateinit var date: ZonedDateTime
    var appointmentCount: Int = 0

}
