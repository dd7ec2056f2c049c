/*
 * Returns a successful Result with one WorkHoursInfo that holds current and extra WorkHours spans.
 * It also holds a last accepted change, which wraps an earlier request for extra hours, and a
 * pending request for current hours. Most times are offsets from a separate ZonedDateTime.now()
 * call, so values read a moment apart can differ slightly. The accepted and sent times of the last
 * change are fixed instants in a fixed zone.
 */
package data.sample

import app.common.Result
import app.usecase.NoParamsUseCase
import data.workhours.WorkHours
import data.workhours.WorkHoursInfo
import data.workhours.WorkHoursLastChange
import data.workhours.WorkHoursRequest
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlin.random.Random

class WorkHoursSampleProvider: NoParamsUseCase<WorkHoursInfo>() {

    override suspend fun run(): Result<WorkHoursInfo> {
        // Each WorkHoursRequest fills only one of requestedCurrent and requestedExtra and leaves
        // the other null. The pending one asks for two-hour days over the last day, while the
        // current span covers five days with four-hour days.
        return Result.Success(WorkHoursInfo(
            id = Random.nextInt(0,1000),
            currentWork = WorkHours(
                startDay = ZonedDateTime.now().minusDays(5L),
                endDay = ZonedDateTime.now(),
                startHour = ZonedDateTime.now().minusHours(4),
                endHour = ZonedDateTime.now()
            ),
            extraWork = WorkHours(
                startDay = ZonedDateTime.now().minusDays(1),
                endDay = ZonedDateTime.now(),
                startHour = ZonedDateTime.now().minusHours(2),
                endHour = ZonedDateTime.now()
            ),
            lastChange = WorkHoursLastChange(
                id = Random.nextInt(0,10000),
                acceptedDate = ZonedDateTime.of(2019, 11, 19, 20, 0, 0, 0, ZoneId.of("Europe/Warsaw")),
                approvedBy = "General Kenobi",
                request = WorkHoursRequest(
                    id = Random.nextInt(0,10000),
                    requestedCurrent = null,
                    requestedExtra = WorkHours(
                        startDay = ZonedDateTime.now().minusDays(1),
                        endDay = ZonedDateTime.now(),
                        startHour = ZonedDateTime.now().minusHours(2),
                        endHour = ZonedDateTime.now()),
                    sentDate = ZonedDateTime.of(2019, 8, 10, 20, 0, 0, 0, ZoneId.of("Europe/Warsaw"))
                )
            ),
            request = WorkHoursRequest(
                id = Random.nextInt(0,10000),
                requestedCurrent = WorkHours(
                    startDay = ZonedDateTime.now().minusDays(1),
                    endDay = ZonedDateTime.now(),
                    startHour = ZonedDateTime.now().minusHours(2),
                    endHour = ZonedDateTime.now()
                ),
                requestedExtra = null,
                sentDate = ZonedDateTime.now()
            )
        ))
    }
}
