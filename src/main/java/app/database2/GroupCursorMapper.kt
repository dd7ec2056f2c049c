/*
 * Maps one GroupDb row, read by column position, to a GroupDb through a factory; parentId may be
 * null and isCopy is true only for 1.
 */
package app.database2

import app.report.GroupDb
import com.squareup.sqldelight.db.SqlCursor

public class GroupCursorMapper(
  public val factory: (
    String,
    String,
    String,
    String?,
    Int,
    Int,
    Boolean,
  ) -> GroupDb
) : (SqlCursor) -> GroupDb {
  public override fun invoke(row: SqlCursor): GroupDb = factory.invoke(
    row.getString(0)!!,
    row.getString(1)!!,
    row.getString(2)!!,
    row.getString(3),
    row.getLong(4)!!.toInt(),
    row.getLong(5)!!.toInt(),
    row.getLong(6)!! == 1L
  )
}
