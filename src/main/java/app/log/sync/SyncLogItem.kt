/*
 * Wraps a LogDTO as a sync item that is posted to the Kibana log path with the LOG sync type.
 */
package app.log.sync

import com.evteren.commonDomain.entity.JsonSynchronizable
import com.evteren.commonDomain.entity.SyncPayloadParser
import com.evteren.commonDomain.entity.SynchronizationType
import com.evteren.featureLogData.entity.LogDTO

data class SyncLogItem(val payload: LogDTO): JsonSynchronizable {
    override val postEndpoint: String = "mobile-task-gsl/kibana/log"
    override val type: SynchronizationType = SynchronizationType.LOG

    /**
     * The given parser turns the payload into a string, using the LogDTO class to do so.
     */
    override fun getPayload(parser: SyncPayloadParser): String {
        return parser.parse(LogDTO::class.java, payload)
    }
}
