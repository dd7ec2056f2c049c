/*
 * Card view that inflates the drive item layout into itself and fills it from an appointment item
 * through bindAppointment. Child views are looked up by id on every call rather than cached. The
 * contact and email listeners are set separately from binding and bindAppointment never touches
 * them, so they stay in place across rebinds.
 */
package app.appointment.drive.models

import android.content.Context
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.util.formatTime
import app.common.util.formatTimeInZone
import app.common.util.isTimeZoneDifferent
import app.ui.extensions.setVisibleOrGone
import com.evteren.appointment.entity.task.AppointmentItem
import com.evteren.fieldserviceapp.R

class AppointmentItemView(context: Context) : ConstraintLayout(context, null, 0) {


    init {
        // Attaches the inflated views as children of this layout, so the findViewById calls below
        // resolve against it.
        inflate(context, R.layout.appointment_drive_item, this)
    }

    private fun setActiveIcon(active: Boolean) {
        findViewById<AppCompatImageView>(R.id.imageActive).apply {
            setImageResource(
                    if (active) R.drawable.ic_appointment_active else R.drawable.ic_appointment_inactive
            )
        }
    }

    fun setContactClickListener(listener: OnClickListener?) {
        findViewById<AppCompatButton>(R.id.buttonContact).setOnClickListener(listener)

    }

    fun setEmailClickListener(listener: OnClickListener?) {
        findViewById<AppCompatButton>(R.id.buttonEmail).setOnClickListener(listener)

    }

    fun bindAppointment(appointmentItem: AppointmentItem) {

        val preferredFrom = appointmentItem.preferredFrom
        // Without a preferred start, the time text is cleared and the time difference is hidden.
        if (preferredFrom != null) {
            findViewById<AppCompatTextView>(R.id.textTime).apply {
                text = preferredFrom.formatTime("HH:mm")

            }
            findViewById<TextView>(R.id.textTimeDifference).apply {
                // The zoned time is visible only when isTimeZoneDifferent reports a difference for
                // the appointment's zoneId. Otherwise it is gone, though its text is still set.
                setVisibleOrGone(preferredFrom.isTimeZoneDifferent(appointmentItem.zoneId))
                text = preferredFrom.formatTimeInZone(appointmentItem.zoneId)
            }
        } else {
            findViewById<AppCompatTextView>(R.id.textTime).text = ""
            findViewById<TextView>(R.id.textTimeDifference).setVisibleOrGone(false)
        }
        findViewById<TextView>(R.id.textClientTitle).apply {
            text = appointmentItem.customer.name
        }
        findViewById<AppCompatImageView>(R.id.imageVip).apply {
            // The VIP marker follows hasFixedTask and the escalation marker follows
            // hasRemovedTask. Each marker is visible or gone.
            setVisibleOrGone(appointmentItem.hasFixedTask)
        }
        findViewById<AppCompatImageView>(R.id.imageEscalation).apply {
            setVisibleOrGone(appointmentItem.hasRemovedTask)
        }
        findViewById<TextView>(R.id.textTicketNumber).apply {
            // Shows the number of tasks, so three tasks display "3".
            text = appointmentItem.tasks.size.toString()
        }
        findViewById<AppCompatImageView>(R.id.imagePriority).apply {

            // Ranks 5 down to 2 each have their own icon. Rank 1 and any value outside 1 to 5,
            // such as 0 or 7, fall back to the rank-1 icon.
            val icon = when (appointmentItem.maxTaskRank) {
                5 -> R.drawable.ic_priority_urgent
                4 -> R.drawable.ic_priority_4
                3 -> R.drawable.ic_priority_3
                2 -> R.drawable.ic_priority_2
                else -> R.drawable.ic_priority_1
            }
            setImageDrawable(context.getDrawable(icon))

        }


        // The active icon is chosen from the appointment state's isActive on every bind.
        setActiveIcon(appointmentItem.state.isActive())
    }
}
