/*
 * Collects the file headers stored for each given appointment task through the holder's
 * fileHeaderDao into one list, and returns it sorted by lastModified, oldest first, via
 * FileLastModifiedComparator.
 */
package app.db.wrapper

import app.address.AppointmentTask
import app.address.FileHeader2

import com.evteren.db.entity.task.FileHeaderEntity

class AppointmentFilesFlow(private val wrapper: TaskDaoHolder) :
    suspend (List<AppointmentTask>, List<FileHeader2>) -> List<FileHeaderEntity> {
    @OptIn(ExperimentalStdlibApi::class)
    override suspend operator fun invoke(
        at: List<AppointmentTask>,
        files: List<FileHeader2>
    ): List<FileHeaderEntity> {
        val taskIds = at

        // find them
        val resultFiles = buildList {
            taskIds.forEach { appointmentTask ->
                addAll(wrapper.fileHeaderDao.getFilesForTask(appointmentTask.taskId))
            }
        }
        return resultFiles.sortedWith(FileLastModifiedComparator())
    }
}
