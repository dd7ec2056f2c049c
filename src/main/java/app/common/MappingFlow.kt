/*
 * Collects upstream through MappingCollector, so each item reaches the collector as a Result of
 * the transform instead of the raw value.
 */
package app.common

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappingFlow(
    private val upstream: Flow<Any?>,
    private val transform: (Any?) -> Any?
): Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(
            collector = MappingCollector(
                collector = collector,
                transform = transform
            )
        )
    }

}
