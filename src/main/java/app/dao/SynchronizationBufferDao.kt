/*
 * Reads buffered synchronization rows in a given state and orders them by the priority of their
 * type, smallest value first.
 */
package app.dao

import app.address.Buffering
import app.address.SynchronizationQueries
import com.evteren.db.entity.synchronization.SynchronizationState

class SynchronizationBufferDao(val bufferingQueries: SynchronizationQueries) {

    /**
     * The limit goes to the query, so the sort orders only the rows it returns. sortedWith is
     * stable, so rows with equal priority keep the query's order.
     */
    fun getSortedBuffer(state: SynchronizationState, limit: Long): List<Buffering> =
        bufferingQueries.selectByState(state, limit).executeAsList().sortedWith(PriorityComparator())

    /**
     * The comparator is generic but casts both arguments to Buffering, so it works only on
     * Buffering lists. For example, priorities 3 and 1 compare as positive, which puts 1 first.
     */
    class PriorityComparator<T> : Comparator<T> {
        override fun compare(o1: T, o2: T): Int =
            compareValues((o1 as Buffering).type.priority, (o2 as Buffering).type.priority)
    }
}
