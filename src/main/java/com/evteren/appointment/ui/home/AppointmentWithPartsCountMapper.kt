/*
 * Converts domain appointments with parts counts into the UI items that the home view model stores
 * in state. Entries are filtered first, ordered by AppointmentTimeComparator, and then each one is
 * copied into an AppointmentItem. The mapper is stateless, so the same input always produces the
 * same list.
 */
package com.evteren.appointment.ui.home

import app.appointment.mapping.AppointmentWithPartsCountItem
import app.appointment.mapping.CustomerItem
import app.appointment.mapping.customerToDetails
import app.appointment.mapping.tasksToItems
import app.ui.toAddressModel
import appointment.home.listeners.AppointmentTimeComparator
import com.evteren.appointment.entity.task.AppointmentItem
import com.evteren.commonDomain.entity.task.AppointmentWithPartsCount
import java.time.Duration

// Keeps open appointments only, sorted, and maps them to list items
object AppointmentWithPartsCountMapper : (List<AppointmentWithPartsCount>) -> List<AppointmentWithPartsCountItem> {

    /**
     * Operates purely on its argument; an empty input returns an empty list.
     */
    override fun invoke(
        appointmentsWithPartsAmount: List<AppointmentWithPartsCount>
    ): List<AppointmentWithPartsCountItem> {
        return appointmentsWithPartsAmount
            .filter {
                // An appointment is dropped if it is flagged removed or its state reports closed,
                // whichever applies.
                !it.appointment.removed && !it.appointment.state.isClosed()
            }
            .sortedWith(AppointmentTimeComparator())
            .map {
                // A missing customer is replaced by a CustomerItem built from the appointment id,
                // so every item has a non-null customer.
                AppointmentWithPartsCountItem(
                    appointmentItem = AppointmentItem(
                        id = it.appointment.id,
                        preferredFrom = it.appointment.preferredFrom,
                        preferredTo = it.appointment.preferredTo,
                        zoneId = it.appointment.zoneId,
                        tasks = it.appointment.tasks.tasksToItems(),
                        customer = it.appointment.customer?.customerToDetails(it.appointment.address.toAddressModel())
                            ?: CustomerItem(it.appointment.id),
                        address = it.appointment.address.toAddressModel(),
                        state = it.appointment.state,
                        removed = it.appointment.removed,
                        expectedDriveDuration = it.appointment.expectedDriveDuration?.run {
                            // expectedDriveDuration is read as minutes but driveDuration as
                            // seconds; 30 becomes PT30M, while a driveDuration of 1800 also
                            // becomes PT30M, and a null expected value stays null.
                            Duration.ofMinutes(
                                this.toLong()
                            )
                        },
                        driveDuration = Duration.ofSeconds(it.appointment.driveDuration)
                    ),
                    partsCount = it.partsCount
                )
            }
    }
}
