/*
 * Saves part return options into PartReturnOptionDb and exposes a query over the whole table. Each
 * save notifies the queries on listeners, the list that getPartReturnOptions registers on, so
 * observers reload every option.
 */
package app.db.queries2

import app.address.PartReturnOption2
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import java.util.concurrent.CopyOnWriteArrayList

class PartReturnOptionQueries(
  val database: AppDatabase,
  val driver: SqlDriver
) : TransacterImpl(driver), app.address.PartReturnOptionRepository {
  override fun savePartReturnOption(partReturnOption: PartReturnOption2) {
    // With INSERT OR REPLACE, a row that breaks a unique key replaces the conflicting row rather
    // than failing.
    driver.execute(-804578292, """
    |INSERT OR REPLACE INTO PartReturnOptionDb(
    |    id,
    |    name,
    |    position
    |) VALUES (?, ?, ?)
    """.trimMargin(), 3) {
      bindString(1, database.partReturnOptionAdapter.idAdapter.encode(partReturnOption.id))
      bindString(2, partReturnOption.name)
      // position is widened to Long for binding, and the row mapper narrows it back with toInt.
      bindLong(3, partReturnOption.position.toLong())
    }
    // Re-runs the getPartReturnOptions queries registered on this class's listeners.
    notifyQueries(-804578292) { listeners }
  }

  override fun getPartReturnOptions(): Query<PartReturnOption2> = Query(1712616049, listeners,
      driver, "PartReturnOptionDb.sq", "getPartReturnOptions", """SELECT * FROM PartReturnOptionDb""",
      PartReturnOptionRowMapper(PartReturnOptionFactory, this))

  val listeners: MutableList<Query<*>> = CopyOnWriteArrayList()
}
