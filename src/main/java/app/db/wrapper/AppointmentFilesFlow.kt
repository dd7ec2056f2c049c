package app.db.wrapper

import app.address.AppointmentTask
import app.address.FileHeaderDb

import com.evteren.db.entity.task.FileHeaderEntity

/**
 * Collects file headers for each given task and returns them oldest-modified first.
 */
class AppointmentFilesFlow(private val wrapper: FileDaoWrapper) :
    suspend (List<AppointmentTask>, List<FileHeaderDb>) -> List<FileHeaderEntity> {
    @OptIn(ExperimentalStdlibApi::class)
    override suspend operator fun invoke(
        at: List<AppointmentTask>,
        files: List<FileHeaderDb>
    ): List<FileHeaderEntity> {
        val taskIds = at

        // find them
        val resultFiles = buildList {
            // A file linked to several tasks is added once per task. No deduplication is done.
            taskIds.forEach { appointmentTask ->
                addAll(wrapper.fileHeaderDao.getFilesForTask(appointmentTask.taskId))
            }
        }
        // sortedWith is stable, so files with equal timestamps keep task order.
        return resultFiles.sortedWith(FileLastModifiedComparator())
    }
}
