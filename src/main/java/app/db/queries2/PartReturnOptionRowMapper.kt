/*
 * Maps a PartReturnOptionDb row (id, name, position) to a PartReturnOption2, decoding the id with
 * partReturnOptionAdapter.
 */
package app.db.queries2

import app.address.PartReturnOption2
import com.squareup.sqldelight.db.SqlCursor
import java.util.UUID

class PartReturnOptionRowMapper(
  private val mapper: (
    id: UUID,
    name: String,
    position: Int
  ) -> PartReturnOption2,
  private val adapters: PartReturnOptionQueries
) : Function1<SqlCursor, PartReturnOption2> {
  /**
   * A null in any column throws. toInt keeps only the low 32 bits, so a stored 4294967297 becomes
   * 1.
   */
  override operator fun invoke(cursor: SqlCursor): PartReturnOption2 = mapper(
    adapters.database.partReturnOptionAdapter.idAdapter.decode(cursor.getString(0)!!),
    cursor.getString(1)!!,
    cursor.getLong(2)!!.toInt()
  )
}
