/*
 * Adapts an untyped upstream flow of file header row lists into a flow of FileHeaderEntity lists.
 * collect wraps the downstream collector in FileHeaderFlowCollector. Each upstream emission is
 * then converted and forwarded one-for-one, in the same order, on the collector's coroutine.
 */
package app.dao

import app.address.FileHeader2
import com.evteren.db.entity.task.FileHeaderEntity
import com.evteren.db.entity.task.dbToEntities
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FileHeaderFlow(val upstream: Flow<*>) : Flow<List<FileHeaderEntity>> {

    override suspend fun collect(collector: FlowCollector<List<FileHeaderEntity>>) {
        upstream.collect(FileHeaderFlowCollector(collector))
    }

    class FileHeaderFlowCollector(val collector: FlowCollector<List<FileHeaderEntity>>) : FlowCollector<Any?> {

        @Suppress("UNCHECKED_CAST")
        override suspend fun emit(value: Any?) {
            // Because of erasure, the cast checks only that the value is a List, not the element
            // type. A non-list or null value throws here and ends collection.
            collector.emit((value as List<FileHeader2>).dbToEntities())
        }

    }
}
