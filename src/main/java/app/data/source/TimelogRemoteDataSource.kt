/*
 * Sends a time log through TimelogApi, passing the buffering UUID as the appointment id.
 */
package app.data.source

import app.sync.api.TimelogApi
import app.ui.unwrapBody
import java.util.UUID

class TimelogRemoteDataSource(private val api: TimelogApi) {

    suspend fun sendTimelog(bufferingId: UUID) {
        api.logTime(
            appointmentId = bufferingId,
        ).unwrapBody()
    }
}
