/*
 * Inserts one log row through the DAO's queries and returns the entity carrying its new row id.
 * LogStore calls it before queuing the same entry for sync.
 */
package app.log.local

import app.dao.LogDao
import com.evteren.db.entity.LogEntity

class LogLocalDataSource (private val logDao: LogDao) {

    fun insertLog(log: LogEntity): LogEntity {
        logDao.logQueries.insertLog(
            applicationName = log.applicationName,
            appVersion = log.appVersion,
            osVersion = log.osVersion,
            deviceModel = log.deviceModel,
            deviceType = log.deviceType,
            environment = log.environment,
            engineerName = log.engineerName,
            userId = log.userId,
            source = log.source,
            logGroup = log.logGroup,
            type = log.type,
            message = log.message,
            stackTrace = log.stackTrace,
            created = log.created,
            location = log.location,
        )

        // The row id is read right after the insert. Both calls must use the same connection with
        // no other insert in between, or a different row's id is returned.
        val newId = logDao.logQueries.lastInsertRowId().executeAsOne().toLong()

        return log.copy(id = newId)
    }
}
