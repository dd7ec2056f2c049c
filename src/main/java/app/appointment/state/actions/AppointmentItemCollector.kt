/*
 * Adapts a collector of appointment items to receive appointment results, as the item flow needs.
 */
package app.appointment.state.actions

import app.appointment.mapping.toAppointmentItem
import app.common.Result
import com.evteren.appointment.entity.task.AppointmentItem
import com.evteren.commonDomain.entity.task.Appointment
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the mapped [AppointmentItem] for each result that carries an appointment.
 */
internal class AppointmentItemCollector(private val collector: FlowCollector<AppointmentItem>) :
    FlowCollector<Result<Appointment>> {
    override suspend fun emit(value: Result<Appointment>) {
        // A result with null data emits nothing, so such results are skipped downstream.
        value.data?.toAppointmentItem()?.let { collector.emit(it) }
    }
}
