package app.db.queries2

import b.k.b.j.b_2
import kotlin.jvm.functions.Function1

object GroupNameMapper: Function1<b_2, String> {
  /**
   * Reads only column 0, the enumeration selectGroupById selects. A null throws.
   */
  override operator fun invoke(cursor: b_2): String = cursor.e(0)!!
}
