/*
 * Builds a PartReturnOption2 from id, name and position, passed on unchanged in that order.
 */
package app.db.queries2

import app.address.PartReturnOption2
import java.util.UUID

object PartReturnOptionFactory: Function3<UUID, String, Int, PartReturnOption2> {
  override operator fun invoke(
    id: UUID,
    name: String,
    position: Int
  ): PartReturnOption2 = PartReturnOption2(
    id,
    name,
    position
  )
}
