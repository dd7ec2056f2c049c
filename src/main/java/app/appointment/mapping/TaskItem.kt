/*
 * Holds one task as an immutable data class: ticket data, timing, priority flags, descriptions,
 * optional device, history, files, part usage, state, sign-off config, status updates and infos.
 * The category path is derived once at construction from category and subCategory.
 */
package app.appointment.mapping

import app.common.comma
import app.common.joinNonEmpty
import app.common.prefixIfNotEmpty
import com.evteren.commonDomain.entity.task.SignOffConfig
import com.evteren.commonDomain.entity.task.TaskInfo
import com.evteren.commonDomain.entity.task.TaskState
import com.evteren.commonDomain.entity.task.TaskStatusUpdate
import java.time.Duration
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.UUID

data class TaskItem(
    @JvmField
    val id: UUID,
    val cni: Long,
    val cne: String,
    val cneParent: String,
    val ticketId: Long,
    val initialTicketCreation: ZonedDateTime,
    val priority: Int,
    val vipStatus: Boolean,
    val escalated: Boolean,
    val issueDescription: String,
    val shortDescription: String,
    val planedBeginTime: ZonedDateTime,
    val estimatedDuration: Duration,
    val device: DeviceItem?,
    val history: List<TaskHistoryItem>,
    val filesHeader: List<FileHeaderItem>,
    val items: List<PartUsageItem>,
    val state: TaskState,
    val lsdt: ZonedDateTime?,
    val category: String?,
    val subCategory: String?,
    val signOffConfig: SignOffConfig,
    val statusUpdates: List<TaskStatusUpdate>,
    val taskInfos: List<TaskInfo>,
    val zoneId: ZoneId
) {
    /**
     * Declared in the body rather than the constructor, so it stays out of equals, hashCode and
     * toString; copy re-runs init and derives it again.
     */
    val categoryPath: String

    init {
        String.comma()
        categoryPath = StringBuilder().joinNonEmpty(
            category, subCategory.prefixIfNotEmpty(",")
        )
    }
}
