/*
 * Writes three verbose log entries in the Sync category that describe an appointments update.
 * Created appointments go through AppointmentLogMapper, updated ones through
 * AppointmentDetailLogMapper, and removed ids through AppointmentIdLogMapper. Each entry starts
 * with a count header and has one appointment per line. An empty list still logs its header, with
 * a count of 0, and the use case returns Success.
 */
package app.sync.usecase

import app.common.Result
import app.core.entity.LogCategory
import app.core.entity.Timber
import app.usecase.UseCase
import com.evteren.commonDomain.entity.task.AppointmentsUpdate

class SendAppointmentsLogsUseCase : UseCase<Unit, SendAppointmentsLogsUseCase.Params>() {

    override suspend fun run(params: Params): Result<Unit> {
        // The header ends in a newline, so the first appointment starts on its own line; two
        // created appointments give "Downloaded 2 appointments: " followed by two lines.
        val appointmentsLog =
            params.appointmentsUpdate.created.joinToString(
                prefix = "Downloaded ${params.appointmentsUpdate.created.size} appointments: \n",
                separator = "\n",
                transform = AppointmentLogMapper::invoke
            )

        Timber.forest.verbose(appointmentsLog, LogCategory.Sync)

        val appointmentsDetailLog =
            params.appointmentsUpdate.updated.joinToString(
                prefix = "Updated ${params.appointmentsUpdate.updated.size} appointments: \n",
                separator = "\n",
                transform = AppointmentDetailLogMapper::invoke
            )

        Timber.forest.verbose(appointmentsDetailLog, LogCategory.Sync)

        // Removed entries are bare ids rather than appointments, so the id mapper is used instead
        // of a task-based one.
        val removedLog = params.appointmentsUpdate.removed.joinToString(
            prefix = "Removed ${params.appointmentsUpdate.removed.size} appointments: \n",
            separator = "\n",
            transform = AppointmentIdLogMapper::invoke
        )

        Timber.forest.verbose(removedLog, LogCategory.Sync)

        return Result.Success(Unit)
    }

    data class Params(val appointmentsUpdate: AppointmentsUpdate)

}
