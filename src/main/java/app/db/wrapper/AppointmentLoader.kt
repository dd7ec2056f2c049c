/*
 * Binds AppointmentDaoWrapper.getAppointment to one appointment id as a no-argument loader, usable
 * for example as an observeUpdates block.
 */
package app.db.wrapper

import com.evteren.db.entity.appointment.AppointmentEntity

import java.util.UUID

internal class AppointmentLoader(
    private val wrapper: AppointmentDaoWrapper,
    private val appointmentId: UUID
) : () -> AppointmentEntity {
    override fun invoke(): AppointmentEntity {
        return wrapper.getAppointment(appointmentId)
    }
}
