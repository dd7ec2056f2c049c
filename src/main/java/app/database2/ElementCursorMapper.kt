/*
 * Maps one ElementDb row, read by column position, to an ElementDb through a caller-supplied
 * factory, decoding type, inputs and outputs with the element adapters reached through
 * queries.database.
 */
package app.database2

import app.report.ElementDb
import com.evteren.reporting.editor.entity.ElementType
import com.evteren.reporting.editor.entity.TicketProperty
import com.squareup.sqldelight.db.SqlCursor

public class ElementCursorMapper(
  public val factory: (
    String,
    String,
    String,
    String,
    Int,
    Int,
    ElementType,
    Boolean?,
    List<TicketProperty>?,
    List<TicketProperty>?,
  ) -> ElementDb,
  public val queries: ElementQueriesImpl
) : (SqlCursor) -> ElementDb {
  /**
   * required stays null for NULL and is true only for 1, so a stored 2 gives false; the two
   * INTEGER columns are narrowed back to Int with toInt.
   */
  public override fun invoke(row: SqlCursor): ElementDb = factory.invoke(
    row.getString(0)!!,
    row.getString(1)!!,
    row.getString(2)!!,
    row.getString(3)!!,
    row.getLong(4)!!.toInt(),
    row.getLong(5)!!.toInt(),
    row.getString(6)!!.let { t -> queries.database.elementAdapter.typeAdapter.decode(t) },
    row.getLong(7)?.let { it == 1L },
    row.getBytes(8)?.let { t -> queries.database.elementAdapter.inputsAdapter.decode(t) },
    row.getBytes(9)?.let { t -> queries.database.elementAdapter.outputsAdapter.decode(t) }
  )
}
