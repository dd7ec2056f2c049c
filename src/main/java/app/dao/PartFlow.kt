/*
 * Adapts an untyped upstream flow of single FullPartView values into a flow of PartEntity. The
 * wrapping collector converts each emission with toEntity and forwards it immediately, so the
 * output has the same count and order as the upstream.
 */
package app.dao

import app.address.FullPartView
import com.evteren.db.entity.parts.PartEntity
import com.evteren.db.entity.parts.toEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PartFlow(val upstream: Flow<*>) : Flow<PartEntity> {

    override suspend fun collect(collector: FlowCollector<PartEntity>) {
        upstream.collect(PartFlowCollector(collector))
    }

    class PartFlowCollector(val collector: FlowCollector<PartEntity>) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            // A null value or one that is not a FullPartView makes this cast throw, which stops
            // collection.
            collector.emit((value as FullPartView).toEntity())
        }

    }
}
