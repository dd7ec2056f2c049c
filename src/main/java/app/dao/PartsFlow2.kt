/*
 * Turns a flow of FullPartView lists into a flow of PartEntity lists. collect wraps the downstream
 * collector in PartsCollector, which converts every emitted list before passing it on. Each
 * collect call collects the source again.
 */
package app.dao

import app.address.FullPartView
import com.evteren.db.entity.parts.PartEntity
import com.evteren.db.entity.parts.toEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PartsFlow2(
    private val source: Flow<List<FullPartView>>
) : Flow<List<PartEntity>> {

    override suspend fun collect(collector: FlowCollector<List<PartEntity>>) {
        source.collect(
            PartsCollector(collector)
        )
    }

    class PartsCollector(
        private val collector: FlowCollector<List<PartEntity>>
    ) : FlowCollector<List<FullPartView>> {

        /**
         * Converts the whole list at once and keeps its order; an empty list is passed on as an
         * empty list.
         */
        override suspend fun emit(value: List<FullPartView>) {
            val newList = value.map { view ->
                view.toEntity()
            }

            collector.emit(newList)
        }
    }
}
