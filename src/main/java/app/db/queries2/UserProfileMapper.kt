/*
 * Turns an 18-column user row into a caller-chosen T by passing the columns in order to mapper,
 * with columns 0, 2 and 14 going through the userAdapter of the UserQueriesImpl's database.
 */
package app.db.queries2

import b.k.b.j.b_2
import java.util.UUID

class UserProfileMapper<T : Any>(
  private val mapper: (
    id: UUID,
    type: Int,
    ownerId: UUID,
    updated: Long?,
    sucoreCustomerId: String?,
    deviceToken: String?,
    arrives: Boolean,
    doesTasks: Boolean,
    includeShipping: Boolean,
    loadsItems: Boolean,
    returnsItems: Boolean,
    returnsParts: Boolean,
    beginsPartOrders: Boolean,
    removesPurchasedParts: Boolean,
    dependentId: UUID,
    displayName: String,
    latitude: Double?,
    longitude: Double?
  ) -> T,
  private val adapters: UserQueriesImpl
) : Function1<b_2, T> {
  /**
   * Columns 6 to 13 become true only for 1, so 2 gives false and a null throws. Column 1 is
   * narrowed with toInt, and columns 3, 4, 16 and 17 may be null.
   */
  override operator fun invoke(cursor: b_2): T = mapper(
    adapters.database.userAdapter.idAdapter.b(cursor.e(0)!!),
    cursor.X(1)!!.toInt(),
    adapters.database.userAdapter.ownerIdAdapter.b(cursor.e(2)!!),
    cursor.X(3),
    cursor.e(4),
    cursor.e(5)!!,
    cursor.X(6)!! == 1L,
    cursor.X(7)!! == 1L,
    cursor.X(8)!! == 1L,
    cursor.X(9)!! == 1L,
    cursor.X(10)!! == 1L,
    cursor.X(11)!! == 1L,
    cursor.X(12)!! == 1L,
    cursor.X(13)!! == 1L,
    adapters.database.userAdapter.dependentIdAdapter.b(cursor.e(14)!!),
    cursor.e(15)!!,
    cursor.K(16),
    cursor.K(17)
  )
}
