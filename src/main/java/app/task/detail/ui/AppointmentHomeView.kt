/*
 * Displays one appointment as a row inflated from appointment_home_general_element. It shows the
 * preferred time and that time in the appointment's zone, the customer name or address, a
 * parts-count badge, escalation, VIP and state icons, and text colors chosen by state. Callers set
 * appointmentWithPartsCountItem and, if wanted, partsCount, then call bind(), which reads those
 * fields and looks up every view with findViewById each time. The badge number comes from
 * partsCount, not from the item. Clicks go to an AppointmentWithPartsClickListener that is given
 * this view and the bound item.
 */
package app.task.detail.ui

import android.content.Context
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import app.appointment.mapping.AppointmentWithPartsCountItem
import app.common.util.formatTime
import app.common.util.formatTimeInZone
import app.common.util.getThemeColor
import app.common.util.isTimeZoneDifferent
import app.ui.setAppointmentStateIcon
import app.ui.setEscalationIcon
import app.ui.setVipIcon
import app.ui.extensions.setVisibleOrGone
import app.ui.extensions.setVisibleOrInvisible
import com.evteren.appointment.entity.task.AppointmentItem
import com.evteren.fieldserviceapp.R

class AppointmentHomeView(context: Context) : ConstraintLayout(context, null, 0) {

    init {
        inflate(context, R.layout.appointment_home_general_element, this)
    }

    /**
     * Must be assigned before bind(); reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appointmentWithPartsCountItem: AppointmentWithPartsCountItem
    /**
     * In bind() a null count or a count of exactly 0 hides the parts indicator.
     */
    var partsCount: Int? = null
    var onAppointmentClick: ((AppointmentItem) -> Unit)? = null

    private fun setUpPriorityIcons(taskItem: AppointmentItem) {
        val imageEscalation = findViewById<AppCompatImageView>(R.id.imageEscalation)
        imageEscalation.setVisibleOrGone(taskItem.hasRemovedTask)
        imageEscalation.setEscalationIcon(taskItem.hasRemovedTask)
        val imageVip = findViewById<AppCompatImageView>(R.id.imageVip)
        // Either way the VIP icon is visible exactly when hasFixedTask is true and gone otherwise.
        if (taskItem.hasFixedTask){
            imageVip.setVisibleOrInvisible(taskItem.hasFixedTask)
        }else{
            imageVip.setVisibleOrGone(false)
        }

        imageVip.setVipIcon(taskItem.hasFixedTask)
    }

    fun bind() {
        val appointmentItem = appointmentWithPartsCountItem.appointmentItem

        // With a null preferredFrom, both time views keep their current text and visibility.
        if (appointmentItem.preferredFrom != null)
        {
            findViewById<TextView>(R.id.textTime).text =
                appointmentItem.preferredFrom?.formatTime("HH:mm")

            findViewById<TextView>(R.id.textTimeDifference).apply {
                // The zone line shows only when isTimeZoneDifferent reports a difference for
                // zoneId; a null result counts as no difference.
                setVisibleOrGone(appointmentItem.preferredFrom?.isTimeZoneDifferent(appointmentItem.zoneId)?:false)
                text = appointmentItem.preferredFrom?.formatTimeInZone(appointmentItem.zoneId)
            }
        }

        val partner = appointmentItem.customer
        // A null or empty customer name hides the title and shows the address instead; the hidden
        // view still receives its text.
        if(appointmentItem.customer.name.isNullOrEmpty()){

            findViewById<TextView>(R.id.textClientTitle).apply {
                setVisibleOrGone(false)
                text = partner.name
            }

            findViewById<TextView>(R.id.textClientAddress).apply {
                setVisibleOrGone(true)
                text = partner.address?.shortAddress
            }
        }
        else{
            findViewById<TextView>(R.id.textClientTitle).apply{
                setVisibleOrGone(true)
                text = partner.name
            }

            findViewById<TextView>(R.id.textClientAddress).apply {
                setVisibleOrGone(false)
                text = partner.address?.shortAddress
            }
        }

        // Example: partsCount 3 shows "3" in the badge, while null or 0 hides the indicator group
        // and leaves textPartsCount untouched.
        if (partsCount != null && partsCount != 0) {
            val textPartsCount = findViewById<TextView>(R.id.textPartsCount)
            textPartsCount.text = partsCount.toString()

            findViewById<Group>(R.id.partsNumberIndicator)
                .setVisibleOrGone(true)
        } else {
            findViewById<Group>(R.id.partsNumberIndicator)
                .setVisibleOrGone(false)
        }

        setUpPriorityIcons(appointmentItem)

        val taskStatusImage = findViewById<AppCompatImageView>(R.id.imageTaskStatus)
        taskStatusImage.setAppointmentStateIcon(appointmentItem.state)

        // Each bind attaches a fresh listener for the current item, replacing the earlier one.
        setOnClickListener(AppointmentWithPartsClickListener(this, appointmentItem))

        // Accent text color for open appointments that are not removed
        if (!appointmentItem.state.isClosed() && !appointmentItem.removed)
        {
            val color = context.getThemeColor(R.color.textOnAccent)
            findViewById<TextView>(R.id.textClientTitle).setTextColor(color)
            findViewById<TextView>(R.id.textTime).setTextColor(color)
            findViewById<TextView>(R.id.textTicketNumber).setTextColor(color)
        }
        else
        {
            // Closed or removed appointments get the subtext color; both branches color the same
            // three views, so no color lingers from an earlier bind.
            val color = context.getThemeColor(R.color.textOnBackgroundSubtext)
            findViewById<TextView>(R.id.textClientTitle).setTextColor(color)
            findViewById<TextView>(R.id.textTime).setTextColor(color)
            findViewById<TextView>(R.id.textTicketNumber).setTextColor(color)

        }
    }
}
