/*
 * Converts one 37-element row array into a FullPartView. It casts each slot to the type of the
 * matching constructor argument and passes the values on in index order, so slot order must match
 * the constructor's positional parameters exactly.
 */
package app.db.queries2

import app.address.FullPartView
import com.evteren.commonDomain.entity.task.PartState
import java.time.ZonedDateTime
import java.util.UUID

internal object FullPartMapper {
  public fun mapRow(value: Array<Any?>) : FullPartView  {
    // A wrong-length array fails here with IllegalArgumentException before any cast, so a row of
    // 36 or 38 values never reaches the constructor.
    require(value.size == 37) { "Expected 37 arguments" }
    // Casts without "?" throw if the slot holds null, while the "?"-typed slots pass null straight
    // through to the view.
    val arg0 = value[0] as UUID
    val arg1 = value[1] as String?
    val arg2 = value[2] as UUID?
    val arg3 = value[3] as String
    val arg4 = value[4] as String?
    val arg5 = value[5] as String
    val arg6 = value[6] as String
    // Slots 7 and 10 accept any Number and widen it, e.g. an Int 5 becomes 5L; slot 12 instead
    // casts directly to Long?, so an Int there throws ClassCastException.
    val arg7 =(value[7] as Number).toLong()
    val arg8 = value[8] as String?
    val arg9 = value[9] as PartState
    val arg10 = (value[10] as Number).toLong()
    val arg11 = value[11] as String?
    val arg12 = value[12] as Long?
    val arg13 = value[13] as String?
    val arg14 = value[14] as UUID
    val arg15 = value[15] as String
    val arg16 = value[16] as String
    val arg17 = value[17] as String?
    val arg18 = value[18] as String
    val arg19 = value[19] as String?
    val arg20 = value[20] as ZonedDateTime?
    val arg21 = value[21] as String?
    val arg22 = value[22] as ZonedDateTime?
    val arg23 = value[23] as String?
    val arg24 = value[24] as String?
    val arg25 = value[25] as ZonedDateTime?
    val arg26 = value[26] as String?
    val arg27 = value[27] as ZonedDateTime?
    val arg28 = value[28] as Boolean?
    val arg29 = value[29] as String?
    val arg30 = value[30] as String
    val arg31 = value[31] as String?
    val arg32 = value[32] as String?
    val arg33 = value[33] as String
    val arg34 = value[34] as UUID?
    val arg35 = value[35] as ZonedDateTime?
    val arg36 = value[36] as String?
    return FullPartView(
        arg0,
        arg1,
        arg2,
        arg3,
        arg4,
        arg5,
        arg6,
        arg7,
        arg8,
        arg9,
        arg10,
        arg11,
        arg12,
        arg13,
        arg14,
        arg15,
        arg16,
        arg17,
        arg18,
        arg19,
        arg20,
        arg21,
        arg22,
        arg23,
        arg24,
        arg25,
        arg26,
        arg27,
        arg28,
        arg29,
        arg30,
        arg31,
        arg32,
        arg33,
        arg34,
        arg35,
        arg36
    )
  }
}
