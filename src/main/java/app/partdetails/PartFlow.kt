/*
 * Turns a flow of Result<Part> into a flow of Part. Collecting it collects the upstream once and
 * re-emits each result's data, skipping any result whose data is null.
 */
package app.partdetails

import app.common.Result
import com.evteren.commonDomain.entity.parts.Part
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PartFlow(private val upstream: Flow<Result<Part>>) : Flow<Part> {
    override suspend fun collect(collector: FlowCollector<Part>) {
        // Forwards only results that carry a part
        class MapNotNullCollector : FlowCollector<Result<Part>> {
            override suspend fun emit(value: Result<Part>) {
                value.data?.let { collector.emit(it) }
            }
        }

        return upstream.collect(MapNotNullCollector())
    }
}
