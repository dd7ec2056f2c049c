/*
 * Wraps the given driver as a transacter for the address service scope; it holds a private
 * listener list and defines no queries.
 */
package app.db.queries2

import app.address.AddressServiceScope
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import java.util.concurrent.CopyOnWriteArrayList

class ReminderQueriesImpl(
    database: AppDatabase,
    private val driver: SqlDriver
) : TransacterImpl(driver), AddressServiceScope {
    /**
     * Copy-on-write, so a notification pass iterates a stable snapshot.
     */
    private val queryListeners: MutableList<Query<*>> = CopyOnWriteArrayList<Query<*>>()
}
