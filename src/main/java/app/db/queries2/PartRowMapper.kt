/*
 * Turns one 37-column cursor row into an object. Each column is read into the array slot with its
 * own index, and custom types are decoded through the part, current shipping or signature
 * adapters. The filled array is then spread into a FunctionN factory, which receives the values by
 * position. The mapper keeps no state between rows.
 */
package app.db.queries2

import com.squareup.sqldelight.db.SqlCursor

class PartRowMapper(
  private val factory: FunctionN<Any>,
  private val tables: PartDbImpl
) : Function1<SqlCursor, Any> {
  override operator fun invoke(cursor: SqlCursor): Any {
    // The size must stay equal to the number of columns read and to the number of arguments the
    // factory expects.
    val mapped = arrayOfNulls<Any>(37)
    mapped[0] = tables.database.partAdapter.idAdapter.decode(cursor.getString(0)!!)
    mapped[1] = cursor.getString(1)
    mapped[2] = cursor.getString(2)?.let { tables.database.partAdapter.ownerIdAdapter.decode(it) }
    // !! makes the column mandatory, so a NULL throws here. Unasserted reads such as column 4 pass
    // null on instead.
    mapped[3] = cursor.getString(3)!!
    mapped[4] = cursor.getString(4)
    mapped[5] = cursor.getString(5)!!
    mapped[6] = cursor.getString(6)!!
    mapped[7] = cursor.getLong(7)!!
    mapped[8] = cursor.getString(8)
    mapped[9] = tables.database.partAdapter.stateAdapter.decode(cursor.getString(9)!!)
    mapped[10] = cursor.getLong(10)!!
    mapped[11] = cursor.getString(11)
    mapped[12] = cursor.getLong(12)
    mapped[13] = cursor.getString(13)
    mapped[14] = tables.database.currentShippingAdapter.idAdapter.decode(cursor.getString(14)!!)
    mapped[15] = cursor.getString(15)!!
    mapped[16] = cursor.getString(16)!!
    mapped[17] = cursor.getString(17)
    mapped[18] = cursor.getString(18)!!
    mapped[19] = cursor.getString(19)
    // let skips decoding when the column is NULL, so the slot stays null and the adapter never
    // sees it.
    mapped[20] = cursor.getString(20)?.let {
      tables.database.currentShippingAdapter.startedAtAdapter.decode(it) }
    mapped[21] = cursor.getString(21)
    mapped[22] = cursor.getString(22)?.let {
      tables.database.currentShippingAdapter.endedAtAdapter.decode(it) }
    mapped[23] = cursor.getString(23)
    mapped[24] = cursor.getString(24)
    mapped[25] = cursor.getString(25)?.let {
      tables.database.currentShippingAdapter.plannedAtAdapter.decode(it) }
    mapped[26] = cursor.getString(26)
    mapped[27] = cursor.getString(27)?.let {
      tables.database.currentShippingAdapter.arrivedAtAdapter.decode(it) }
    // 1 maps to true, any other number to false, and NULL to null.
    mapped[28] = cursor.getLong(28)?.let { it == 1L }
    mapped[29] = cursor.getString(29)
    mapped[30] = cursor.getString(30)!!
    mapped[31] = cursor.getString(31)
    mapped[32] = cursor.getString(32)
    mapped[33] = cursor.getString(33)!!
    mapped[34] = cursor.getString(34)?.let { tables.database.signatureAdapter.idAdapter.decode(it) }
    mapped[35] = cursor.getString(35)?.let {
      tables.database.signatureAdapter.signedAtAdapter.decode(it) }
    mapped[36] = cursor.getString(36)

    return factory(*mapped)
  }
}
