package b.k.b.l.a

import com.squareup.sqldelight.Query
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

// Maps every emitted query to its single result, executed on the given context.
internal class c<T : Any>(
  val g: Flow<Query<T>>,
  val h: CoroutineContext
) : Flow<T> {
  override suspend fun collect(collector: FlowCollector<T>) {
    g.collect(object : FlowCollector<Query<T>> {
      override suspend fun emit(value: Query<T>) {
        // Only the query runs on h; emitting the result downstream stays on the collector's own
        // context.
        val res = withContext(h) { value.executeAsOne() }
        collector.emit(res)
      }
    })
  }
}
