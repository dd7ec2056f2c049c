package app.appointment.state.actions

import app.common.Result
import com.evteren.appointment.entity.task.AppointmentItem
import com.evteren.commonDomain.entity.task.Appointment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each appointment result to an [AppointmentItem], dropping results without an appointment.
 */
internal class AppointmentItemFlow(private val upstream: Flow<Result<Appointment>>) : Flow<AppointmentItem> {
    /**
     * Nothing runs until collect; each call collects upstream anew through a fresh
     * AppointmentItemCollector.
     */
    override suspend fun collect(collector: FlowCollector<AppointmentItem>) {
        upstream.collect(AppointmentItemCollector(collector))
    }
}
