package app.db.queries2

import app.address.PartReturnOption2
import b.k.b.j.b_2
import java.util.UUID
import kotlin.jvm.functions.Function1

class PartReturnOptionRowMapper(
  private val mapper: (
    id: UUID,
    name: String,
    position: Int
  ) -> PartReturnOption2,
  private val adapters: PartReturnOptionQueries
) : Function1<b_2, PartReturnOption2> {
  /**
   * Column 2 is narrowed with toInt(), which wraps instead of failing: 2147483648 becomes
   * -2147483648.
   */
  override operator fun invoke(cursor: b_2): PartReturnOption2 = mapper(
    adapters.database.partReturnOptionAdapter.idAdapter.b(cursor.e(0)!!),
    cursor.e(1)!!,
    cursor.X(2)!!.toInt()
  )
}
