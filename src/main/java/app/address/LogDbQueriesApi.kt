package app.address

import app.core.entity.EntryKind
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter
import java.time.ZonedDateTime

/**
 * Log rows kept in LogDb; the table's trigger keeps at most 1000 of them.
 */
interface LogDbQueriesApi : Transacter {
    fun insertLog(
        applicationName: String,
        appVersion: String,
        osVersion: String,
        deviceModel: String,
        deviceType: String,
        environment: String,
        engineerName: String,
        userId: String,
        source: String,
        logGroup: String,
        type: EntryKind,
        message: String,
        stackTrace: String?,
        created: ZonedDateTime,
        location: String
    )

    fun lastInsertRowId(): Query<Long>
}
