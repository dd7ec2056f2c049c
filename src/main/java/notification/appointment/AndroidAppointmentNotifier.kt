/*
 * Publishes a batch of appointments as grouped system notifications, after first cancelling
 * everything the app has already posted. More than five appointments collapse into at most two
 * count notifications, one for canceled and one for new, under fixed ids. Five or fewer get one
 * notification each, keyed by the hash of the appointment id. Both paths add an inbox-style group
 * summary under id 22222222, and every notification shares one group key so the summary gathers
 * them.
 */
package notification.appointment

import android.app.Notification
import android.content.Context
import android.os.Bundle
import androidx.core.app.NotificationManagerCompat
import app.notification.NotificationHelper
import app.navigation.destination.NotificationConfig
import app.navigation.destination.Destination
import com.evteren.commonDomain.entity.task.Appointment
import com.evteren.fieldserviceapp.R

/**
 * Implementación de [AppointmentNotifier] que utiliza NotificationManagerCompat
 * para publicar notificaciones de citas nuevas y canceladas, agrupándolas en un
 * summary si son más de cinco
 */
class AndroidAppointmentNotifier(private val context: Context) : AppointmentNotifier {
    override fun notifyAppointments(appointments: List<Appointment>) {
        // An empty list returns before cancelAll, so notifications already shown stay in place.
        if (appointments.isEmpty()) return

        // The threshold is strict: six appointments take the counted path, while five take the
        // per-appointment path.
        val notifications: Map<Int, Notification> = if (appointments.size > 5) {
            // Splits by the removed flag; removed appointments are reported as canceled and all
            // others as new.
            val removedAppointments = mutableListOf<Appointment>()
            val newAppointments = mutableListOf<Appointment>()
            for (appointment in appointments) {
                if (appointment.removed) removedAppointments.add(appointment)
                else newAppointments.add(appointment)
            }

            val appointmentsMap = mutableMapOf<Int, Notification>().apply {
                if (removedAppointments.isNotEmpty()) {
                    val removedCount = removedAppointments.size
                    // getQuantityString picks the plural form for the count, and the title is that
                    // number followed by the plural text.
                    val removedText = context.resources.getQuantityString(R.plurals.canceled_appointments_plural, removedCount)
                    // A fixed id means at most one canceled-count notification exists. It carries
                    // Destination.GoBack as its navigation argument rather than pointing to any
                    // single appointment.
                    put(1234512345,
                        NotificationHelper.buildNotification(context, NotificationConfig(
                            channelId = "removed_appointment_channel",
                            title = "$removedCount $removedText",
                            message = null,
                            bundle = Bundle().apply { putParcelable("navigation_argument", Destination.GoBack) },
                            groupName = "com.android.fieldcode.group_key"
                        )))
                }
                // Added only when at least one appointment is new, mirroring the canceled branch
                // with its own channel and fixed id.
                if (newAppointments.isNotEmpty()) {
                    val newAppointmentsCount = newAppointments.size
                    val newText = context.resources.getQuantityString(R.plurals.new_appointments_plural, newAppointmentsCount)
                    put(12353216,
                        NotificationHelper.buildNotification(context, NotificationConfig(
                            channelId = "new_appointment_channel",
                            title = "$newAppointmentsCount $newText",
                            message = null,
                            bundle = Bundle().apply { putParcelable("navigation_argument", Destination.GoBack) },
                            groupName = "com.android.fieldcode.group_key"
                        )))
                }
            }
            // These counts equal the sizes of the two lists above, so the summary lines agree with
            // the count notification titles.
            var newCount = 0
            var removedCount = 0
            for (appointment in appointments) {
                if (appointment.removed) removedCount++
                else newCount++
            }
            // Builds at most two inbox lines, new before canceled, and omits a kind with zero
            // entries. For example, 4 new and 2 canceled give two lines, while 6 new and none
            // canceled give one.
            val summaryText = mutableListOf<String>().apply {
                if (newCount != 0) {
                    val newAppointmentsText = context.resources.getQuantityString(R.plurals.new_appointments_plural, newCount)
                    add("$newCount $newAppointmentsText")
                }
                if (removedCount != 0) {
                    val removedAppointmentsText = context.resources.getQuantityString(R.plurals.canceled_appointments_plural, removedCount)
                    add("$removedCount $removedAppointmentsText")
                }
            }.toList()
            // This is the same summary id as the smaller path and differs from both fixed count
            // ids, so no entry in this map overwrites another.
            val summaryId = 22222222
            val summaryStyle = NotificationHelper.createInboxStyle(summaryText)
            val summaryContentText = context.getString(R.string.summary_appointments_update)
            val summary = NotificationHelper.buildGroupSummaryNotification(
                context,
                NotificationConfig(
                    channelId = "new_appointment_channel",
                    title = summaryContentText,
                    message = null,
                    bundle = Bundle().apply { putParcelable("navigation_argument", Destination.GoBack) },
                    groupName = "com.android.fieldcode.group_key"
                ),
                summaryStyle
            )

            // The summary is appended after the count notifications, so it is posted last.
            if (appointmentsMap.isEmpty()) mapOf(summaryId to summary)
            else appointmentsMap + (summaryId to summary)
        }else {
            // Map keys are id hash codes. Canceled appointments carry GoBack as their navigation
            // argument, while new ones carry their id to the detail destination.
            val appointmentNotifications = appointments.map { appointment ->
                if(appointment.removed) {
                    val contentTitle = context.getString(R.string.appointment_canceled)
                    (appointment.id.hashCode() to
                            NotificationHelper.buildNotification(context, NotificationConfig(
                                channelId = "removed_appointment_channel",
                                title = contentTitle,
                                message = NotificationHelper.formatAppointment(appointment),
                                bundle = Bundle().apply { putParcelable("navigation_argument", Destination.GoBack) },
                                groupName = "com.android.fieldcode.group_key"
                            ))) }
                else {
                    val contentTitle = context.getString(R.string.new_appointment_received)
                    (appointment.id.hashCode() to
                            NotificationHelper.buildNotification(context, NotificationConfig(
                                channelId = "new_appointment_channel",
                                title = contentTitle,
                                message = NotificationHelper.formatAppointment(appointment),
                                bundle = Bundle().apply {
                                    putParcelable("navigation_argument", Destination.GoToAppointmentDetail(appointment.id))
                                },
                                groupName = "com.android.fieldcode.group_key"
                            ))) }
            }

            // Added after the appointment pairs. Since toMap keeps the last pair for a repeated
            // key, the summary replaces any appointment whose id hash equals this value, and two
            // appointments with equal hashes leave only the later one.
            val summaryId = 22222222
            // One inbox line per appointment in input order, with the title string joined directly
            // to the formatted appointment and no separator.
            val summaryText = appointments.map { appointment ->
                val contentTitle = if (appointment.removed) {
                    context.getString(R.string.appointment_canceled)
                } else {
                    context.getString(R.string.new_appointment_received)
                }
                contentTitle + NotificationHelper.formatAppointment(appointment)
            }
            val summaryStyle = NotificationHelper.createInboxStyle(summaryText)
            val summaryContentText = context.getString(R.string.summary_appointments_update)
            val summary = NotificationHelper.buildGroupSummaryNotification(
                context,
                NotificationConfig(
                    channelId = "new_appointment_channel",
                    title = summaryContentText,
                    message = null,
                    bundle = Bundle().apply { putParcelable("navigation_argument", Destination.GoBack) },
                    groupName = "com.android.fieldcode.group_key"
                ),
                summaryStyle
            )

            (appointmentNotifications + (summaryId to summary)).toMap()
        }

        // cancelAll clears this app's earlier notifications, including those from previous
        // batches, so only the current batch remains visible.
        val notificationManager = NotificationManagerCompat.from(context)
        notificationManager.cancelAll()
        // Notifications are posted in map insertion order, which puts the summary after its group
        // members in both paths.
        notifications.forEach { (notificationId, notification) ->
            notificationManager.notify(notificationId, notification)
        }
    }
}
