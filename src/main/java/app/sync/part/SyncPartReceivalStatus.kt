/*
 * Wraps a part's receival status as a sync item of type STATUS. The sync layer posts its parsed
 * PartReceivalStatusPostDTO to a receive path built from the part id.
 */
package app.sync.part

import com.evteren.commonDomain.entity.JsonSynchronizable
import com.evteren.commonDomain.entity.SyncPayloadParser
import com.evteren.commonDomain.entity.SynchronizationType
import com.evteren.feature.parts.data.entity.PartReceivalStatusPostDTO
import java.util.UUID

data class SyncPartReceivalStatus(val partId: UUID, val partReceivalStatusPostDTO: PartReceivalStatusPostDTO):
    JsonSynchronizable {
    /**
     * The path is built once at construction. For a given partId, it ends in "/<partId>/receive".
     */
    override val postEndpoint: String =
        "mobile-task-gsl/resource-items/reporting/$partId/receive"
    override val type: SynchronizationType = SynchronizationType.STATUS

    override fun getPayload(parser: SyncPayloadParser): String {
        return parser.parse(PartReceivalStatusPostDTO::class.java, partReceivalStatusPostDTO)
    }
}
