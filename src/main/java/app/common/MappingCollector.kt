/*
 * Emits each upstream value as Result.Success of the transform, or, if the transform throws, as
 * Result.Failure of the error ErrorRegistry returns for it.
 */
package app.common

import com.evteren.commonDomain.error.ErrorRegistry
import kotlinx.coroutines.flow.FlowCollector

class MappingCollector(
    private val collector: FlowCollector<Any?>,
    private val transform: (Any?) -> Any?
): FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val result = try {
            Result.Success(transform(value))
        } catch (e: Exception) {
            Result.Failure(ErrorRegistry.handleErrorOrThrow(e))
        }
        collector.emit(result)
    }

}
