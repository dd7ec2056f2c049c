package app.db.queries2

import app.address.PartReturnOption2
import java.util.concurrent.CopyOnWriteArrayList

class PartReturnOptionQueries(
  val database: AppDatabase,
  val driver: b.k.b.j.c
) : b.k.b.f(driver), app.address.PartReturnOptionRepository {
  override fun savePartReturnOption(partReturnOption: PartReturnOption2) {
    driver.H(-804578292, """
    |INSERT OR REPLACE INTO PartReturnOptionDb(
    |    id,
    |    name,
    |    position
    |) VALUES (?, ?, ?)
    """.trimMargin(), 3) {
      b(1, database.partReturnOptionAdapter.idAdapter.a(partReturnOption.id))
      b(2, partReturnOption.name)
      // position is widened to Long for binding, and the row mapper narrows it back with toInt(),
      // so any Int round-trips unchanged.
      e(3, partReturnOption.position.toLong())
    }
    // The list gathered after saving comes from partQueries, not from this class's listeners.
    t1(-804578292) { database.partQueries.partsListeners }
  }

  /**
   * This is bound to listeners. Without an ORDER BY, the query does not fix row order.
   */
  override fun getPartReturnOptions(): b.k.b.b_2<PartReturnOption2> = b.j.a.a.f(1712616049, listeners,
      driver, "PartReturnOptionDb.sq", "getPartReturnOptions", """SELECT * FROM PartReturnOptionDb""",
      PartReturnOptionRowMapper(PartReturnOptionFactory, this))

  val listeners: MutableList<b.k.b.b_2<*>> = CopyOnWriteArrayList()
}
