/*
 * A selectable value of a report container with optional display text and value hash; only the
 * value needs an adapter, which stores it as bytes, and toString lists each field.
 */
package app.report

import com.squareup.sqldelight.ColumnAdapter

data class ValuesForSelectionDb(
    val valueHash: Int?,
    val reportId: String,
    val containerId: String,
    val displayText: String?,
    val value: Any?,
) {
    override fun toString(): String = """
  |ValuesForSelectionDb [
  |  valueHash: $valueHash
  |  reportId: $reportId
  |  containerId: $containerId
  |  displayText: $displayText
  |  value: $value
  |]
  """.trimMargin()

    class ValuesForSelectionAdapters(
        val valueAdapter: ColumnAdapter<Any, ByteArray>,
        )
}
