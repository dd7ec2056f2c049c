/*
 * Implements FileHeaderQueries over the FileHeaderDb table with SQLDelight queries and statements.
 * Each read method returns a lazy Query. Its execute binds the arguments through
 * database.fileHeaderAdapter, and its mapper turns each cursor row into a FileHeader2 or a
 * Boolean. Every read query belongs to one of five listener lists. insert and delete run their
 * statement through the driver and then notify all five lists, so any watched query on the table
 * is told to re-run. Column positions in the mappers follow the table's SELECT * order.
 */
package app.db.queries2

import app.address.FileHeader2
import app.address.FileHeaderQueries
import app.common.SyncState
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import java.time.ZonedDateTime
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Extends TransacterImpl for notifyQueries and transaction support; the same driver serves both
 * the base class and the statements below.
 */
class FileHeaderQueriesImpl(
  private val database: AppDatabase,
  private val driver: SqlDriver,
) : TransacterImpl(
  driver,
), FileHeaderQueries {
  /**
   * There is one listener list per query shape. CopyOnWriteArrayList lets a query register or
   * unregister while a notification is iterating the list, without a
   * ConcurrentModificationException.
   */
  val fileByIdListeners: MutableList<Query<*>> = CopyOnWriteArrayList()

  val taskIdListeners: MutableList<Query<*>> = CopyOnWriteArrayList()

  val taskStatusListeners: MutableList<Query<*>> = CopyOnWriteArrayList()

  val allFilesListeners: MutableList<Query<*>> = CopyOnWriteArrayList()

  val existsListeners: MutableList<Query<*>> = CopyOnWriteArrayList()

  /**
   * Maps columns 0–9 in table order, with string columns decoded by adapters into UUID,
   * ZonedDateTime and SyncState. Every column except fileLocalPath is read with !!, so a NULL
   * elsewhere throws while mapping.
   */
  override fun selectByTaskId(taskId: UUID): Query<FileHeader2> = TaskHeadersQuery(taskId = taskId) { cursor ->
    FileHeader2(
      fileId = database.fileHeaderAdapter.fileIdAdapter.decode(cursor.getString(0)!!),
      taskId = database.fileHeaderAdapter.taskIdAdapter.decode(cursor.getString(1)!!),
      remoteUrl = cursor.getString(2)!!,
      fileName = cursor.getString(3)!!,
      extension = cursor.getString(4)!!,
      lastModified = database.fileHeaderAdapter.lastModifiedAdapter.decode(cursor.getString(5)!!),
      owner = cursor.getString(6)!!,
      fileLocalPath = cursor.getString(7),
      fileStatus = database.fileHeaderAdapter.fileStatusAdapter.decode(cursor.getString(8)!!),
      ticketId = cursor.getLong(9)!!,
    )
  }

  /**
   * This query has no parameters, so it is built from the Query factory with fixed SQL. It sits in
   * allFilesListeners, which every insert and delete notifies.
   */
  override fun selectAll(): Query<FileHeader2> = Query(-2005707313, allFilesListeners, driver, "FileHeaderDb.sq", "selectAllFiles", "SELECT * FROM FileHeaderDb") { cursor ->
    FileHeader2(
      fileId = database.fileHeaderAdapter.fileIdAdapter.decode(cursor.getString(0)!!),
      taskId = database.fileHeaderAdapter.taskIdAdapter.decode(cursor.getString(1)!!),
      remoteUrl = cursor.getString(2)!!,
      fileName = cursor.getString(3)!!,
      extension = cursor.getString(4)!!,
      lastModified = database.fileHeaderAdapter.lastModifiedAdapter.decode(cursor.getString(5)!!),
      owner = cursor.getString(6)!!,
      fileLocalPath = cursor.getString(7),
      fileStatus = database.fileHeaderAdapter.fileStatusAdapter.decode(cursor.getString(8)!!),
      ticketId = cursor.getLong(9)!!,
    )
  }

  override fun selectFileById(fileId: UUID): Query<FileHeader2> = FileByIdQuery(fileId = fileId) { cursor ->
    FileHeader2(
      fileId = database.fileHeaderAdapter.fileIdAdapter.decode(cursor.getString(0)!!),
      taskId = database.fileHeaderAdapter.taskIdAdapter.decode(cursor.getString(1)!!),
      remoteUrl = cursor.getString(2)!!,
      fileName = cursor.getString(3)!!,
      extension = cursor.getString(4)!!,
      lastModified = database.fileHeaderAdapter.lastModifiedAdapter.decode(cursor.getString(5)!!),
      owner = cursor.getString(6)!!,
      fileLocalPath = cursor.getString(7),
      fileStatus = database.fileHeaderAdapter.fileStatusAdapter.decode(cursor.getString(8)!!),
      ticketId = cursor.getLong(9)!!,
    )
  }

  /**
   * Filters on both task and status. The status is encoded by the same fileStatusAdapter used in
   * insert, so a row matches only if its stored text equals that encoding.
   */
  override fun selectFilesByTaskAndStatus(taskId: UUID, fileStatus: SyncState): Query<FileHeader2> = TaskStatusQuery(taskId = taskId, fileStatus = fileStatus) { cursor ->
    FileHeader2(
      fileId = database.fileHeaderAdapter.fileIdAdapter.decode(cursor.getString(0)!!),
      taskId = database.fileHeaderAdapter.taskIdAdapter.decode(cursor.getString(1)!!),
      remoteUrl = cursor.getString(2)!!,
      fileName = cursor.getString(3)!!,
      extension = cursor.getString(4)!!,
      lastModified = database.fileHeaderAdapter.lastModifiedAdapter.decode(cursor.getString(5)!!),
      owner = cursor.getString(6)!!,
      fileLocalPath = cursor.getString(7),
      fileStatus = database.fileHeaderAdapter.fileStatusAdapter.decode(cursor.getString(8)!!),
      ticketId = cursor.getLong(9)!!,
    )
  }

  override fun insert(
    fileId: UUID,
    taskId: UUID,
    fileName: String,
    extension: String,
    remoteUrl: String,
    lastModified: ZonedDateTime,
    owner: String,
    fileLocalPath: String?,
    fileStatus: SyncState,
    ticketId: Long,
  ) {
    // With INSERT OR REPLACE, a row that clashes on a unique key is removed before the new one is
    // written, so repeating insert with the same key acts as an update.
    driver.execute(-1810307877, """
        |INSERT OR REPLACE INTO FileHeaderDb(
        |         fileId,
        |         taskId,
        |         fileName,
        |         extension,
        |         remoteUrl,
        |         lastModified,
        |         owner,
        |         fileLocalPath,
        |         fileStatus,
        |         ticketId)
        |VALUES(?,?,?,?,?,?,?,?,?,?)
    """.trimMargin(), 10) {
          // Bind indexes follow the column list in this SQL, not the table order used by the
          // mappers: remoteUrl is bound at 5 here but read at column 2.
          bindString(1, database.fileHeaderAdapter.fileIdAdapter.encode(fileId))
          bindString(2, database.fileHeaderAdapter.taskIdAdapter.encode(taskId))
          bindString(3, fileName)
          bindString(4, extension)
          bindString(5, remoteUrl)
          bindString(6, database.fileHeaderAdapter.lastModifiedAdapter.encode(lastModified))
          bindString(7, owner)
          // A null fileLocalPath binds SQL NULL; it is the only column the mappers read without
          // !!.
          bindString(8, fileLocalPath)
      bindString(9, database.fileHeaderAdapter.fileStatusAdapter.encode(fileStatus))
          bindLong(10, ticketId)
        }
    // This runs after the write and notifies every query on the table, whichever rows changed, by
    // gathering all five lists from database.fileHeaderQueries.
    notifyQueries(-1810307877) {
      // Each + builds a new combined list, so the listener lists themselves are left unchanged.
      database.fileHeaderQueries.fileByIdListeners + database.fileHeaderQueries.taskIdListeners +
          database.fileHeaderQueries.taskStatusListeners + database.fileHeaderQueries.allFilesListeners +
          database.fileHeaderQueries.existsListeners
    }
  }

  override fun delete(fileId: UUID) {
    // Deleting an unknown fileId changes no rows but still notifies every listener list below.
    driver.execute(-1156865116, """DELETE FROM FileHeaderDb WHERE fileId = ?""", 1) {
              bindString(1, database.fileHeaderAdapter.fileIdAdapter.encode(fileId))
        }
    notifyQueries(-1156865116) {
      database.fileHeaderQueries.fileByIdListeners + database.fileHeaderQueries.taskIdListeners +
          database.fileHeaderQueries.taskStatusListeners + database.fileHeaderQueries.allFilesListeners +
          database.fileHeaderQueries.existsListeners
    }
  }

  /**
   * EXISTS yields 1 when any row matches and 0 otherwise, so the mapper compares with 1L. For
   * example, two matching rows still give true.
   */
  override fun countFilesWithName(
    taskId: UUID,
    name: String,
    ticketId: Long,
  ): Query<Boolean> = FileExistsQuery(taskId = taskId, fileName = name, ticketId = ticketId) { cursor ->
    cursor.getLong(0)!! == 1L
  }

  /**
   * The arguments are kept as fields so that execute can bind them again each time the query
   * re-runs after a notification.
   */
  private inner class FileByIdQuery<out T : Any>(
    public val fileId: UUID,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(fileByIdListeners, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(-748942205, """SELECT * FROM FileHeaderDb WHERE fileId = ?""", 1) {
      bindString(1, database.fileHeaderAdapter.fileIdAdapter.encode(fileId))
    }

    override fun toString(): String = "FileHeaderDb.sq:selectFileByFileId"
  }

  private inner class TaskHeadersQuery<out T : Any>(
    public val taskId: UUID,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(taskIdListeners, mapper) {
    /**
     * The taskId is encoded with taskIdAdapter, as in insert, so the lookup matches the stored
     * form.
     */
    override fun execute(): SqlCursor = driver.executeQuery(-1926981848, """SELECT * FROM FileHeaderDb WHERE taskId = ?""", 1) {
      bindString(1, database.fileHeaderAdapter.taskIdAdapter.encode(taskId))
    }

    override fun toString(): String = "FileHeaderDb.sq:selectFileHeadersByTaskId"
  }

  private inner class TaskStatusQuery<out T : Any>(
    public val taskId: UUID,
    public val fileStatus: SyncState,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(taskStatusListeners, mapper) {
    /**
     * There are two placeholders, so the count passed is 2, and the bind order follows the WHERE
     * clause.
     */
    override fun execute(): SqlCursor = driver.executeQuery(-1320096588, """SELECT * FROM FileHeaderDb WHERE taskId = ? AND fileStatus = ?""", 2) {
      bindString(1, database.fileHeaderAdapter.taskIdAdapter.encode(taskId))
      bindString(2, database.fileHeaderAdapter.fileStatusAdapter.encode(fileStatus))
    }

    override fun toString(): String = "FileHeaderDb.sq:selectFilesByTaskIdAndStatus"
  }

  private inner class FileExistsQuery<out T : Any>(
    public val taskId: UUID,
    public val fileName: String,
    public val ticketId: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(existsListeners, mapper) {
    /**
     * fileName is compared with LIKE, so % and _ in the name act as wildcards; in SQLite, ASCII
     * letters also match regardless of case. For example, a% matches abc.
     */
    override fun execute(): SqlCursor = driver.executeQuery(-1516746027, """SELECT EXISTS(SELECT 1 FROM FileHeaderDb WHERE taskId = ? AND fileName LIKE ? AND ticketId = ? )""", 3) {
      bindString(1, database.fileHeaderAdapter.taskIdAdapter.encode(taskId))
      bindString(2, fileName)
      bindLong(3, ticketId)
    }

    override fun toString(): String = "FileHeaderDb.sq:fileExists"
  }
}
