/*
 * Usage entry with an Int id, display text and enumeration, printed under a PartUsageInfoDb
 * header.
 */
package app.address

data class PartUsageInfo2(
    val id: Int,
    val displayText: String,
    val enumeration: String
) {
    override fun toString(): String = """
  |PartUsageInfoDb [
  |  id: $id
  |  displayText: $displayText
  |  enumeration: $enumeration
  |]
  """.trimMargin()
}
