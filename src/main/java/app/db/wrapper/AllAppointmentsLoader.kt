/*
 * Adapts AppointmentDaoWrapper.getAllAppointments into a no-argument function that returns every
 * fully loaded appointment.
 */
package app.db.wrapper

import com.evteren.db.entity.appointment.AppointmentEntity

internal class AllAppointmentsLoader(private val wrapper: AppointmentDaoWrapper) : () -> List<AppointmentEntity> {
    override fun invoke(): List<AppointmentEntity> {
        return wrapper.getAllAppointments()
    }
}
