/*
 * Builds a VacationInfo with two VacationRequest entries and four past-vacation labels, and
 * returns it as a successful Result. One request is awaiting, starts now and has no approver; the
 * other is approved and ended four days ago.
 */
package data.sample

import app.common.Result
import app.usecase.NoParamsUseCase
import data.vacation.VacationInfo
import data.vacation.VacationRequest
import data.vacation.VacationStatus
import java.time.ZonedDateTime
import kotlin.random.Random

class VacationSampleProvider: NoParamsUseCase<VacationInfo>() {

    override suspend fun run(): Result<VacationInfo> {
        val vacation1 = VacationRequest(Random.nextInt(0,10000),
            5,
            ZonedDateTime.now(),
            ZonedDateTime.now().plusDays(2L),
            VacationStatus.AWAITS,
            null)

        val vacation2 = VacationRequest(Random.nextInt(0,10000),
            5,
            ZonedDateTime.now().minusDays(6L),
            ZonedDateTime.now().minusDays(4L),
            VacationStatus.APPROVED,
            "Keanu Reeves")

        // Arguments follow VacationInfo's order, so the id falls in 0..9999 and vacationDaysLeft
        // falls in 0..19, which means the remaining-day count differs between calls.
        val vacationInfo = VacationInfo(Random.nextInt(0,10000),
            Random.nextInt(0,20),
            listOf(vacation1, vacation2),
            listOf("vacation 1", "vacation 2", "vacation 3", "vacation 4"))


        return Result.Success(vacationInfo)
    }
}
