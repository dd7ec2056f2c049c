/*
 * Wraps usage information for one part as a STATUS sync item. The parser turns the
 * PartUsageInfoPostDTO into the body posted to that part's usage path.
 */
package app.sync.part

import com.evteren.commonDomain.entity.JsonSynchronizable
import com.evteren.commonDomain.entity.SyncPayloadParser
import com.evteren.commonDomain.entity.SynchronizationType
import com.evteren.feature.parts.data.entity.PartUsageInfoPostDTO
import java.util.UUID

data class SyncSendPartUsageInfo(val partId: UUID, val usageInfo: PartUsageInfoPostDTO):
    JsonSynchronizable {
    /**
     * The part's usage path, with a PartUsageInfoPostDTO body.
     */
    override val postEndpoint: String =
        "mobile-task-gsl/resource-items/reporting/${partId}/usage"
    /**
     * Uses the same STATUS type as the other part reporting items, even though it carries usage
     * data.
     */
    override val type: SynchronizationType = SynchronizationType.STATUS

    override fun getPayload(parser: SyncPayloadParser): String {
        return parser.parse(PartUsageInfoPostDTO::class.java, usageInfo)
    }
}
