/*
 * Keeps the local part table in step with a fetched part list and reads parts back as entities.
 */
package app.parts.local

import app.address.PartReturnOptionRepository
import app.address.PartUsageInfoRepository
import app.dao.PartWriter
import com.evteren.db.entity.parts.PartEntity
import com.evteren.db.entity.parts.toEntity

class PartLocalDataSource(
    val partDao: PartWriter,
    val partUsageInfoDbQueries: PartUsageInfoRepository,
    val partReturnOptionDbQueries: PartReturnOptionRepository,
) {
    /**
     * Removal runs before saving. For example, stored ids [1, 2, 3] and given ids [2, 4] remove 1
     * and 3, then save 2 and 4. An empty list clears the table.
     */
    fun syncParts(parts: List<PartEntity>) {
        val currentParts = partDao.partQueries.getPartIds().executeAsList()
        val previousIds = parts.map { it.id }

        // Stored ids that are not among the given parts are deleted.
        val diff = currentParts - previousIds

        diff.forEach { partDao.partQueries.removePart(it) }

        parts.forEach { partDao.save(it) }
    }

    fun getPartsByIds(tasksIds: List<Long>) =
        partDao.partQueries.getPartsByIds(tasksIds).executeAsList().map { it.toEntity() }
}
