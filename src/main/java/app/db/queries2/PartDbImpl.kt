/*
 * Implements PartRepository on a SQLDelight driver: reads are Query objects over the
 * FullPartViewDB view, and writes are single statements on the PartDb table. Every read turns its
 * row into a 37-value array through readFullPartRow, which PartsViewMapper then converts into a
 * FullPartView. Each Query registers in one of four listener lists, and each write, after
 * executing, notifies all four lists taken from database.partDbQueries so that live queries
 * re-run. Ids, shipping ids and states are encoded through the adapters on database.partDbAdapter
 * on write and decoded through the same adapters on read, so both directions must stay consistent.
 */
package app.db.queries2

import app.address.FullPartView
import app.address.PartRepository
import com.evteren.commonDomain.entity.task.PartState
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import java.time.ZonedDateTime
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

class PartDbImpl(
    private val database: AppDatabase,
    private val driver: SqlDriver
) : TransacterImpl(driver), PartRepository {
  /**
   * Each list holds the Query objects to re-run after writes; CopyOnWriteArrayList lets listeners
   * be added or removed while a notification iterates over a snapshot.
   */
  internal val partsListeners: MutableList<Query<*>> = CopyOnWriteArrayList()

  internal val partIdsListeners: MutableList<Query<*>> = CopyOnWriteArrayList()

  internal val partByIdListeners: MutableList<Query<*>> = CopyOnWriteArrayList()

  internal val ticketPartsListeners: MutableList<Query<*>> = CopyOnWriteArrayList()

  /**
   * Returns every row of the view; the numeric first argument is the identifier the driver uses to
   * cache the prepared statement.
   */
  override fun getParts(): Query<FullPartView> = Query(-310392943, partsListeners, driver, "PartDb.sq",
      "getParts", "SELECT * FROM FullPartViewDB") { cursor ->
    PartsViewMapper.mapRow(readFullPartRow(cursor))
  }

  /**
   * Returns the parts whose ticketId column matches one of the given values, built per call as a
   * TicketPartsQuery.
   */
  override fun getPartsByIds(ticketId: Collection<Long>): Query<FullPartView> =
    TicketPartsQuery(ticketId) { cursor -> PartsViewMapper.mapRow(readFullPartRow(cursor)) }

  override fun getPartById(partId: UUID): Query<FullPartView> =
    PartByIdQuery(partId) { cursor -> PartsViewMapper.mapRow(readFullPartRow(cursor)) }

  override fun updatePartName(usage: String?, id: UUID) {
    // Sets only the usage column of the row with this id; if no row matches, nothing changes but
    // listeners are still notified.
    driver.execute(-1724665722, """
    |UPDATE PartDb
    |SET usage = ?
    |WHERE id = ?
    """.trimMargin(), 2) {
      bindString(1, usage)
      bindString(2, database.partDbAdapter.idAdapter.encode(id))
    }
    // Runs after the statement so listeners re-read fresh data, and TransacterImpl defers it to
    // commit inside a transaction. The three locals all read the same database.partDbQueries, and
    // the result joins its four listener lists.
    notifyQueries(-1724665722, {
      val partsQueries = database.partDbQueries
      val idQueries = database.partDbQueries
      val byIdQueries = database.partDbQueries
      partsQueries.partsListeners + idQueries.partIdsListeners + byIdQueries.partByIdListeners +
          database.partDbQueries.ticketPartsListeners
    })
  }

  override fun updatePartState(status: PartState, id: UUID) {
    driver.execute(1562874024, """
    |UPDATE PartDb
    |SET status = ?
    |WHERE id = ?
    """.trimMargin(), 2) {
      bindString(1, database.partDbAdapter.statusAdapter.encode(status))
      bindString(2, database.partDbAdapter.idAdapter.encode(id))
    }
    // Notifies the same four lists as the other writes, since a changed status can affect every
    // part read.
    notifyQueries(1562874024, {
      val partsQueries = database.partDbQueries
      val idQueries = database.partDbQueries
      val byIdQueries = database.partDbQueries
      partsQueries.partsListeners + idQueries.partIdsListeners + byIdQueries.partByIdListeners +
          database.partDbQueries.ticketPartsListeners
    })
  }

  override fun removePart(id: UUID) {
    // Deleting an id that has no row affects nothing and raises no error.
    driver.execute(-414344987, """DELETE FROM PartDb WHERE id = ?""", 1) {
      bindString(1, database.partDbAdapter.idAdapter.encode(id))
    }
    notifyQueries(-414344987, {
      val partsQueries = database.partDbQueries
      val idQueries = database.partDbQueries
      val byIdQueries = database.partDbQueries
      partsQueries.partsListeners + idQueries.partIdsListeners + byIdQueries.partByIdListeners +
          database.partDbQueries.ticketPartsListeners
    })
  }

  override fun insertPart(
    id: UUID,
    condition: String?,
    currentShipping: UUID?,
    description: String,
    manufacturer: String?,
    name: String,
    partNumber: String,
    quantity: Long,
    serial: String?,
    status: PartState,
    ticketId: Long,
    usage: String?,
    cni: Long?,
    partStatus: String?
  ) {
    // With INSERT OR REPLACE, SQLite deletes a row that conflicts on a uniqueness constraint and
    // inserts this one, so the call works as an upsert.
    driver.execute(-2012083119, """
    |INSERT OR REPLACE INTO PartDb(
    |id,
    |condition,
    |currentShipping,
    |description,
    |manufacturer,
    |name,
    |partNumber,
    |quantity,
    |serial,
    |status,
    |ticketId,
    |usage,
    |cni,
    |partStatus
    |) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?)
    """.trimMargin(), 14) {
      // Parameter indexes are 1-based and follow the column list; nullable values such as
      // currentShipping, serial or cni bind SQL NULL.
      bindString(1, database.partDbAdapter.idAdapter.encode(id))
      bindString(2, condition)
      bindString(3, currentShipping?.let{database.partDbAdapter.currentShippingAdapter.encode(it)})
      bindString(4, description)
      bindString(5, manufacturer)
      bindString(6, name)
      bindString(7, partNumber)
      bindLong(8, quantity)
      bindString(9, serial)
      bindString(10, database.partDbAdapter.statusAdapter.encode(status))
      bindLong(11, ticketId)
      bindString(12, usage)
      bindLong(13, cni)
      bindString(14, partStatus)
    }
    notifyQueries(-2012083119, {
      val partsQueries = database.partDbQueries
      val idQueries = database.partDbQueries
      val byIdQueries = database.partDbQueries
      partsQueries.partsListeners + idQueries.partIdsListeners + byIdQueries.partByIdListeners +
          database.partDbQueries.ticketPartsListeners
    })
  }

  /**
   * Decodes each id through idAdapter; a NULL id column fails on the "!!".
   */
  override fun getPartIds(): Query<UUID> = Query(148496743, partIdsListeners, driver, "PartDb.sq",
      "getPartsIds", "SELECT id FROM PartDb") { cursor ->
    database.partDbAdapter.idAdapter.decode(cursor.getString(0)!!)
  }

  // Reads the 37 FullPartViewDB columns of the current row in the order the row mappers expect.
  private fun readFullPartRow(cursor: SqlCursor): Array<Any?> = arrayOf<Any?>(
      database.partDbAdapter.idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1),
      cursor.getString(2)?.let { database.partDbAdapter.currentShippingAdapter.decode(it) },
      cursor.getString(3)!!,
      cursor.getString(4),
      cursor.getString(5)!!,
      cursor.getString(6)!!,
      cursor.getLong(7)!!,
      cursor.getString(8),
      database.partDbAdapter.statusAdapter.decode(cursor.getString(9)!!),
      cursor.getLong(10)!!,
      cursor.getString(11),
      cursor.getLong(12),
      cursor.getString(13),
      UUID.fromString(cursor.getString(14)!!),
      cursor.getString(15)!!,
      cursor.getString(16)!!,
      cursor.getString(17),
      cursor.getString(18)!!,
      cursor.getString(19),
      cursor.getString(20)?.let { ZonedDateTime.parse(it) },
      cursor.getString(21),
      cursor.getString(22)?.let { ZonedDateTime.parse(it) },
      cursor.getString(23),
      cursor.getString(24),
      cursor.getString(25)?.let { ZonedDateTime.parse(it) },
      cursor.getString(26),
      cursor.getString(27)?.let { ZonedDateTime.parse(it) },
      cursor.getLong(28)?.let { it == 1L },
      cursor.getString(29),
      cursor.getString(30)!!,
      cursor.getString(31),
      cursor.getString(32),
      cursor.getString(33)!!,
      cursor.getString(34)?.let { UUID.fromString(it) },
      cursor.getString(35)?.let { ZonedDateTime.parse(it) },
      cursor.getString(36)
  )

  /**
   * Filters the view on its partId column, and LIMIT 1 caps the result at one row even if several
   * rows match. It registers in partByIdListeners, so every write re-runs it.
   */
  inner class PartByIdQuery<out T : Any>(
    public val partId: UUID,
    mapper: (SqlCursor) -> T
  ) : Query<T>(partByIdListeners, mapper) {
    // The fixed identifier lets the driver reuse the prepared statement, since this SQL text never
    // changes.
    override fun execute(): SqlCursor = driver.executeQuery(147082260,
        "SELECT * FROM FullPartViewDB\n             WHERE FullPartViewDB.partId = ?\n             LIMIT 1", 1) {
      bindString(1, database.partDbAdapter.idAdapter.encode(partId))
    }

    // Gives a readable label naming the .sq file and the query.
    override fun toString(): String = "PartDb.sq:getPartById"
  }

  /**
   * Builds its SQL on each execution, because the number of placeholders depends on the collection
   * size.
   */
  inner class TicketPartsQuery<out T : Any>(
    public val ticketId: Collection<Long>,
    mapper: (SqlCursor) -> T
  ) : Query<T>(ticketPartsListeners, mapper) {
    override fun execute(): SqlCursor {
      // One "?" placeholder per ticket id, e.g. "(?,?,?)"
      val ticketIdIndexes = createArguments(ticketId.size)
      // A null identifier keeps the driver from caching this statement, as its text differs per
      // size; e.g. ids [7, 9] give IN (?,?), with 7 bound at index 1 and 9 at index 2.
      return driver.executeQuery(null, """
      |SELECT * FROM FullPartViewDB
      |                     WHERE FullPartViewDB.ticketId IN $ticketIdIndexes
      """.trimMargin(), ticketId.size) {
        ticketId.forEachIndexed { index, value ->
          bindLong(index + 1, value)
        }
      }
    }

    override fun toString(): String = "PartDb.sq:getPartsByTicketIds"
  }

}
