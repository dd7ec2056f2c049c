/*
 * Reads and writes part usage entries, each an integer id, a display text and an enumeration,
 * through the driver. getPartUsageInfos returns a listenable query over the whole table,
 * registered in queryListeners. savePartUsageInfo inserts or replaces one entry and then notifies
 * the listener list reached through database.partUsageInfoQueries.
 */
package app.db.queries2

import app.address.PartUsageInfo2
import app.address.PartUsageInfoRepository
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import java.util.concurrent.CopyOnWriteArrayList

class PartUsageInfoQueriesImpl(
    internal val database: AppDatabase,
    private val driver: SqlDriver
) : TransacterImpl(driver), PartUsageInfoRepository {
    private val queryListeners: MutableList<Query<*>> = CopyOnWriteArrayList<Query<*>>()

    override fun getPartUsageInfos(): Query<PartUsageInfo2> {
        val mapper: (Int, String, String) -> PartUsageInfo2 = { id, displayText, enumeration ->
            PartUsageInfo2(id, displayText, enumeration)
        }
        // Each execution re-runs the full-table select and maps every row; a NULL in columns 1 or
        // 2 makes the !! throw.
        return Query(-562171548, queryListeners, driver, "PartUsageInfoDb.sq", "getPartUsageInfoList", "SELECT * FROM PartUsageInfoDb") { cursor: SqlCursor ->
            mapper(
                cursor.getLong(0)!!.toInt(),
                cursor.getString(1)!!,
                cursor.getString(2)!!
            )
        }
    }

    override fun savePartUsageInfo(partUsageInfo: PartUsageInfo2) {
        driver.execute(918227064, """
        |INSERT OR REPLACE INTO PartUsageInfoDb(
        |    id,
        |    displayText,
        |    enumeration
        |) VALUES (?, ?, ?)""".trimMargin(), 3) {
            // Widening to Long is lossless, so any Int id reads back unchanged.
            bindLong(1, partUsageInfo.id.toLong())
            bindString(2, partUsageInfo.displayText)
            bindString(3, partUsageInfo.enumeration)
        }
        notifyQueries(918227064, { database.partUsageInfoQueries.queryListeners })
    }
}
