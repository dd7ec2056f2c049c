/*
 * Wraps the given driver as a transacter for the archive scope; it keeps its own listener list but
 * declares no queries.
 */
package app.db.queries2

import app.address.ContactServiceScope
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import java.util.concurrent.CopyOnWriteArrayList

class ArchiveQueriesImpl(
    database: AppDatabase,
    private val driver: SqlDriver
) : TransacterImpl(driver), ContactServiceScope {
    /**
     * Copy-on-write, so a notification pass iterates a stable snapshot even if listeners change
     * meanwhile.
     */
    private val queryListeners: MutableList<Query<*>> = CopyOnWriteArrayList<Query<*>>()

}
