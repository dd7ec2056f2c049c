/*
 * Looks up the single device row for a task and converts it to a DeviceEntity.
 */
package app.dao

import app.address.AddressDao2
import com.evteren.db.entity.task.DeviceEntity
import com.evteren.db.entity.task.toEntity
import java.util.UUID

class DeviceDao(val deviceQueries: AddressDao2) {

    /**
     * No matching row gives null; more than one row makes executeAsOneOrNull throw.
     */
    fun getDevice(taskId: UUID): DeviceEntity? =
        deviceQueries.selectById(taskId).executeAsOneOrNull()?.toEntity()

}
