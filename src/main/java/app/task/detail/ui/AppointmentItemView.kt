/*
 * Renders one appointment row: the layout is inflated once in init, and bindItem then fills the
 * time, client, status, start button config, parts badge, priority icons and click listeners from
 * appointmentWithPartsCountItem. Callers set appointmentWithPartsCountItem, partsCount and the
 * callbacks before calling bindItem. When the item or its appointment is null, bindItem changes
 * nothing. Each bind looks views up by id again instead of caching them, and it overwrites the
 * earlier texts and listeners, so a reused view can be rebound for another appointment.
 */
package app.task.detail.ui

import android.content.Context
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import app.appointment.button.configFor
import app.appointment.mapping.AppointmentWithPartsCountItem
import app.common.util.bindButtonConfig
import app.common.util.formatTime
import app.common.util.formatTimeInZone
import app.common.util.isTimeZoneDifferent
import app.ui.extensions.setVisibleOrGone
import app.ui.extensions.setVisibleOrInvisible
import app.ui.setAppointmentStateIcon
import app.ui.setEscalationIcon
import app.ui.setVipIcon
import com.evteren.appointment.entity.task.AppointmentItem
import com.evteren.fieldserviceapp.R

class AppointmentItemView(context: Context) : ConstraintLayout(
    context, null, 0
) {

    init {
        inflate(context, R.layout.appointment_home_detailed_element, this)
    }

    private fun setUpPriorityIcons(appointment: AppointmentItem) {

        val escalationIcon = findViewById<AppCompatImageView>(R.id.imageEscalation)

        // The escalation icon is gone, taking no space, unless hasRemovedTask is true; its
        // drawable is set from the same flag.
        escalationIcon.setVisibleOrGone(appointment.hasRemovedTask)
        escalationIcon.setEscalationIcon(appointment.hasRemovedTask)

        val vipIcon = findViewById<AppCompatImageView>(R.id.imageVip)

        // A fixed task makes the VIP icon visible; otherwise it is gone rather than invisible, so
        // it takes no space in the row.
        if (appointment.hasFixedTask){
            vipIcon.setVisibleOrInvisible(appointment.hasFixedTask)
        } else {
            vipIcon.setVisibleOrGone(false)
        }

        vipIcon.setVipIcon(appointment.hasFixedTask)

    }

    var partsCount: Int? = null
    var appointmentWithPartsCountItem: AppointmentWithPartsCountItem? = null

    var onAppointmentClick: ((AppointmentItem) -> Unit)? = null

    var onDriveClickListener: ((AppointmentItem) -> Unit)? = null

    var onContactClickListener: ((AppointmentItem) -> Unit)? = null

    fun bindItem() {

        appointmentWithPartsCountItem?.appointmentItem?.let { item ->

            item.preferredFrom?.let { dateTimeFrom ->

                val timeTextView = findViewById<TextView>(R.id.textTime)

                timeTextView.text = dateTimeFrom.formatTime("HH:mm")

                val timeDifferenceView = findViewById<TextView>(R.id.textTimeDifference)

                // The second time line shows only when isTimeZoneDifferent reports that the
                // appointment's zone differs; it holds the same start time formatted in
                // item.zoneId.
                timeDifferenceView.setVisibleOrGone(dateTimeFrom.isTimeZoneDifferent(item.zoneId))

                timeDifferenceView.text = dateTimeFrom.formatTimeInZone(item.zoneId)

            } ?: run {
                // Without a preferred start, the time text is cleared and the time difference is hidden.
                findViewById<TextView>(R.id.textTime).text = ""
                findViewById<TextView>(R.id.textTimeDifference).setVisibleOrGone(false)
            }

            // An empty customer name leaves the title's earlier visibility and text as they were.
            if (item.customer.name.isNotEmpty()) {

                val clientName = findViewById<TextView>(R.id.textClientTitle)

                clientName.setVisibleOrGone(true)

                clientName.text = item.customer.name

            }

            // A null address or shortAddress sets the text to null, which TextView shows as empty.
            findViewById<TextView>(R.id.textClientAddress).text = item.customer.address?.shortAddress

            val stateImageView = findViewById<AppCompatImageView>(R.id.imageTaskStatus)

            stateImageView.setAppointmentStateIcon(item.state)

            // The start button's config is derived from the appointment state with isOffline fixed
            // to true.
            findViewById<AppCompatButton>(R.id.buttonStart).bindButtonConfig(
                item.state.configFor(isOffline = true)
            )

            // Only a count of exactly 0 hides the parts badge; any other value, for example 3,
            // shows its toString() text, here "3".
            if (partsCount != 0) {

                findViewById<TextView>(R.id.textPartsCount).text = partsCount.toString()

                findViewById<Group>(R.id.partsNumberIndicator).setVisibleOrGone(true)

            } else {

                findViewById<Group>(R.id.partsNumberIndicator).setVisibleOrGone(false)

            }

            setUpPriorityIcons(item)

            // setOnClickListener replaces any earlier listener, so after a rebind the buttons and
            // the row act only on the item bound last.
            findViewById<AppCompatButton>(R.id.buttonStart).setOnClickListener(DriveClickListener(this, item))

            findViewById<AppCompatButton>(R.id.buttonPause).setOnClickListener(ContactClickListener(this, item))

            setOnClickListener(AppointmentClickListener(this, item))

        }

    }

}
