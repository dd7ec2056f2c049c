/*
 * Turns a flow of TaskInfoDb lists into a flow of TaskInfoEntity lists. collect wraps the
 * downstream collector in TaskInfoCollector, which maps every emitted list through toEntity. Each
 * collect call collects the source again.
 */
package app.dao

import app.address.TaskInfoDb
import com.evteren.db.entity.task.TaskInfoEntity
import com.evteren.db.entity.task.toEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TaskInfoFlow(
    private val source: Flow<List<TaskInfoDb>>
) : Flow<List<TaskInfoEntity>> {

    override suspend fun collect(collector: FlowCollector<List<TaskInfoEntity>>) {
        source.collect(
            TaskInfoCollector(collector)
        )
    }

    class TaskInfoCollector(
        private val collector: FlowCollector<List<TaskInfoEntity>>
    ) : FlowCollector<List<TaskInfoDb>> {

        /**
         * Keeps list order and size, so an empty source list reaches the collector as an empty
         * list.
         */
        override suspend fun emit(value: List<TaskInfoDb>) {
            val newList = value.map { dbInfo ->
                dbInfo.toEntity()
            }

            collector.emit(newList)
        }
    }
}
