/*
 * Adapts a caller's nine-argument transform into a (SqlCursor) -> R row mapper, reading columns
 * 0–8 by position; a column read with !! throws NullPointerException when it holds NULL.
 */
package app.db.queries2

import com.squareup.sqldelight.db.SqlCursor

public class FileHeaderFieldsMapper<out R : Any>(
  private val transform: (
    idFileHeaderDb: Long,
    fileId: String,
    taskId: String?,
    remoteUrl: String,
    fileName: String?,
    extension: String,
    lastModified: String?,
    owner: String,
    fileLocalPath: String?,
  ) -> R,
) : (SqlCursor) -> R {
  override fun invoke(cursor: SqlCursor): R = transform(
    cursor.getLong(0)!!,
    cursor.getString(1)!!,
    cursor.getString(2),
    cursor.getString(3)!!,
    cursor.getString(4),
    cursor.getString(5)!!,
    cursor.getString(6),
    cursor.getString(7)!!,
    cursor.getString(8)
  )
}
