/*
 * Builds a SickDaysInfo holding three fixed SickDayRequest entries and four past illness names,
 * and returns it as a successful Result. All dates are read from ZonedDateTime.now() at call time,
 * so each call yields new ranges: one from now to tomorrow, one ending yesterday and one ending
 * five days ago.
 */
package data.sample

import app.common.Result
import app.usecase.NoParamsUseCase
import data.sickdays.SickDayRequest
import data.sickdays.SickDaysInfo
import java.time.ZonedDateTime
import kotlin.random.Random

class SickDaysSampleProvider: NoParamsUseCase<SickDaysInfo>() {

    override suspend fun run(): Result<SickDaysInfo> {
        // Random.nextInt(0,1000) excludes 1000, so ids lie in 0..999, and nothing stops two
        // requests from drawing the same id.
        val request1 = SickDayRequest(
            id = Random.nextInt(0,1000),
            status = "not acceptable",
            comment = "symptoms of plague",
            startDate = ZonedDateTime.now(),
            endDate = ZonedDateTime.now().plusDays(1L))

        val request2= SickDayRequest(
            id = Random.nextInt(0,1000),
            status = "Possible acceptable",
            comment = "symptoms of alcoholism",
            startDate = ZonedDateTime.now().minusDays(3L),
            endDate = ZonedDateTime.now().minusDays(1L))

        val request3 = SickDayRequest(
            id = Random.nextInt(0,1000),
            status = "Approved",
            comment = "symptoms of gangrene",
            startDate = ZonedDateTime.now().minusDays(10L),
            endDate = ZonedDateTime.now().minusDays(5L))

        val sickDaysInfo = SickDaysInfo(
            id = Random.nextInt(0,1000),
            sickDaysRequests = listOf(request1, request2, request3),
            pastSickDays = listOf("Cold", "Heart disease", "Fever", "Cholera")
        )
        return Result.Success(sickDaysInfo)
    }
}
