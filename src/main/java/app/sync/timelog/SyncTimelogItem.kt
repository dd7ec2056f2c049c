/*
 * Describes one appointment's time log as a synchronizable item, posted to an endpoint keyed by
 * that appointment.
 */
package app.sync.timelog

import com.evteren.commonDomain.entity.EmptySynchronizable
import com.evteren.commonDomain.entity.SynchronizationType
import java.util.UUID

data class SyncTimelogItem(
        val appointmentId: UUID
): EmptySynchronizable {

    /**
     * Built once at construction, using the UUID's standard string form as the path segment.
     */
    override val postEndpoint: String = "mobile-task-gsl/appointments/timelog/$appointmentId"

    override val type: SynchronizationType = SynchronizationType.TIMELOG

}
