/*
 * Contract for looking up locally stored tasks by id and for reading or writing their status.
 */
package app.sync

import app.core.port.ReportInfo

interface TaskLocalStore {

    fun getTask(taskId: Long): ReportInfo?

    fun getStatus(taskId: Long): String?

    fun isPersisted(taskId: Long): Boolean

    fun setStatus(taskId: Long, status: String)

}
