/*
 * Converts one 37-column cursor row into a caller-chosen T: each column goes into the array slot
 * of the same index, and the whole array is then spread into mapper, so the slot order must match
 * mapper's parameters. The adapters come from the PartDbImpl's database: partAdapter serves
 * columns 0, 2 and 9, currentShippingAdapter serves columns 14, 20, 22, 25 and 27, and
 * signatureAdapter serves columns 34 and 35.
 */
package app.db.queries2

import b.k.b.j.b_2

class PartMapper<T : Any>(
  private val mapper: FunctionN<T>,
  private val adapters: PartDbImpl
) : Function1<b_2, T> {
  override operator fun invoke(cursor: b_2): T {
    val myobj: Array<Any?> = arrayOfNulls<Any>(37)
    myobj[0] = adapters.database.partAdapter.idAdapter.b(cursor.e(0)!!)
    myobj[1] = cursor.e(1)
    // Nullable columns use `?.let`, so a null skips the adapter and stays null. Columns read with
    // `!!` (0, 3, 5–7, 9, 10, 14–16, 18, 30, 33) throw on null.
    myobj[2] = cursor.e(2)?.let { adapters.database.partAdapter.refIdAdapter.b(it) }
    myobj[3] = cursor.e(3)!!
    myobj[4] = cursor.e(4)
    myobj[5] = cursor.e(5)!!
    myobj[6] = cursor.e(6)!!
    myobj[7] = cursor.X(7)!!
    myobj[8] = cursor.e(8)
    myobj[9] = adapters.database.partAdapter.stateAdapter.b(cursor.e(9)!!)
    myobj[10] = cursor.X(10)!!
    myobj[11] = cursor.e(11)
    myobj[12] = cursor.X(12)
    myobj[13] = cursor.e(13)
    myobj[14] = adapters.database.currentShippingAdapter.idAdapter.b(cursor.e(14)!!)
    myobj[15] = cursor.e(15)!!
    myobj[16] = cursor.e(16)!!
    myobj[17] = cursor.e(17)
    myobj[18] = cursor.e(18)!!
    myobj[19] = cursor.e(19)
    myobj[20] = cursor.e(20)?.let { adapters.database.currentShippingAdapter.timeAdapter1.b(it) }
    myobj[21] = cursor.e(21)
    myobj[22] = cursor.e(22)?.let { adapters.database.currentShippingAdapter.timeAdapter2.b(it) }
    myobj[23] = cursor.e(23)
    myobj[24] = cursor.e(24)
    myobj[25] = cursor.e(25)?.let { adapters.database.currentShippingAdapter.timeAdapter3.b(it) }
    myobj[26] = cursor.e(26)
    myobj[27] = cursor.e(27)?.let { adapters.database.currentShippingAdapter.timeAdapter4.b(it) }
    // Column 28 becomes null, true for 1, or false for any other number.
    myobj[28] = cursor.X(28)?.let { it == 1L }
    myobj[29] = cursor.e(29)
    myobj[30] = cursor.e(30)!!
    myobj[31] = cursor.e(31)
    myobj[32] = cursor.e(32)
    myobj[33] = cursor.e(33)!!
    myobj[34] = cursor.e(34)?.let { adapters.database.signatureAdapter.idAdapter.b(it) }
    myobj[35] = cursor.e(35)?.let { adapters.database.signatureAdapter.timeAdapter.b(it) }
    myobj[36] = cursor.e(36)
    // The mapper takes all 37 columns, so it is called through FunctionN.
    return mapper.invoke(*myobj)
  }
}
