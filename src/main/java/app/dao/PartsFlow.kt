/*
 * Adapts an untyped upstream flow of FullPartView lists into a flow of PartEntity lists. Each
 * upstream list becomes exactly one downstream list.
 */
package app.dao

import app.address.FullPartView
import com.evteren.db.entity.parts.PartEntity
import com.evteren.db.entity.parts.toEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PartsFlow(val upstream: Flow<*>) : Flow<List<PartEntity>> {

    override suspend fun collect(collector: FlowCollector<List<PartEntity>>) {
        upstream.collect(PartsFlowCollector(collector))
    }

    class PartsFlowCollector(val collector: FlowCollector<List<PartEntity>>) : FlowCollector<Any?> {
        @Suppress("UNCHECKED_CAST")
        override suspend fun emit(value: Any?) {
            // The map keeps element order and size. For example, three views give three entities,
            // and an empty list is forwarded as an empty list.
            collector.emit((value as List<FullPartView>).map { it.toEntity() })
        }

    }
}
