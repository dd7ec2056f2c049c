/*
 * A stored value of a report at a path, with its hash, ValueType, a value hash and the value
 * itself; toString lists each field on its own line.
 */
package app.report

import com.evteren.reporting.editor.entity.ValueType
import com.squareup.sqldelight.ColumnAdapter

data class ValueWrapperDb(
    val reportId: String,
    val path: String,
    val hash: String,
    val type: ValueType,
    val valueHash: Int,
    val value: Any?,
) {
    override fun toString(): String = """
  |ValueWrapperDb [
  |  reportId: $reportId
  |  path: $path
  |  hash: $hash
  |  type: $type
  |  valueHash: $valueHash
  |  value: $value
  |]
  """.trimMargin()

    class ValueWrapperAdapters(
        val typeAdapter: ColumnAdapter<ValueType, String>,
        val valueAdapter: ColumnAdapter<Any, ByteArray>,
        )
}
