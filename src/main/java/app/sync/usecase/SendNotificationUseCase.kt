/*
 * Picks which newly created appointments to notify about, based on the application's running
 * state, and passes them, sorted by preferredFrom, to AppointmentNotifier. In the foreground every
 * created appointment is kept. In the background only those whose preferredFrom falls on today's
 * date are kept. With NONE the list is empty, but the notifier is still called.
 */
package app.sync.usecase

import app.common.Result
import app.usecase.GetRunningStateUseCase
import app.usecase.UseCase
import com.evteren.commonDomain.entity.RunningState
import com.evteren.commonDomain.entity.task.AppointmentsUpdate
import notification.appointment.AppointmentNotifier
import java.time.ZonedDateTime

class SendNotificationUseCase(
    private val getApplicationRunningStateUseCase: GetRunningStateUseCase,
    private val notificationCreator: AppointmentNotifier
) : UseCase<Unit, SendNotificationUseCase.Params>() {

    override suspend fun run(params: Params): Result<Unit> {
        val applicationRunningState = getApplicationRunningStateUseCase.run().data

        // Sorting runs before filtering, so the kept appointments reach the notifier in ascending
        // preferredFrom order.
        val appointmentsToNotifyWith = params.appointmentsUpdate.created
            .sortedWith(PreferredFromComparator())
            .mapNotNull { appointment ->
                when (applicationRunningState) {
                    RunningState.BACKGROUND -> {
                        // Only dates are compared, not times, so a preferredFrom of 23:00 today
                        // passes while 00:30 tomorrow does not.
                        val now = ZonedDateTime.now()
                        val preferredFrom = appointment.preferredFrom
                        if (preferredFrom.toLocalDate().compareTo(now.toLocalDate()) == 0) {
                            appointment
                        } else {
                            null
                        }
                    }
                    RunningState.FOREGROUND -> appointment
                    RunningState.NONE -> null
                }

            }

        notificationCreator.notifyAppointments(appointmentsToNotifyWith)

        return Result.Success(Unit)
    }

    data class Params(val appointmentsUpdate: AppointmentsUpdate)

}
