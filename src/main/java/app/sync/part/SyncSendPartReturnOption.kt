/*
 * Wraps a chosen return option for one part as a STATUS sync item. It posts a parsed
 * PartReturnOptionPostDTO to that part's return path.
 */
package app.sync.part

import com.evteren.commonDomain.entity.JsonSynchronizable
import com.evteren.commonDomain.entity.SyncPayloadParser
import com.evteren.commonDomain.entity.SynchronizationType
import com.evteren.feature.parts.data.entity.PartReturnOptionPostDTO
import java.util.UUID

data class SyncSendPartReturnOption(val partId: UUID, val returnOption: PartReturnOptionPostDTO):
    JsonSynchronizable {
    /**
     * Posts to the part's return path.
     */
    override val postEndpoint: String =
        "mobile-task-gsl/resource-items/reporting/$partId/return"
    /**
     * Uses the same STATUS type as the receival and usage items, so all three part reports share
     * one sync category.
     */
    override val type: SynchronizationType = SynchronizationType.STATUS

    override fun getPayload(parser: SyncPayloadParser): String {
        return parser.parse(PartReturnOptionPostDTO::class.java, returnOption)
    }
}
