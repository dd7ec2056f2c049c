/*
 * A default-value row of a report and its creation configuration, holding a ValueType, a value
 * hash and the value itself; toString lists each field on its own line.
 */
package app.report

import com.evteren.reporting.editor.entity.ValueType
import com.squareup.sqldelight.ColumnAdapter

data class DefaultValueDb(
    val reportId: String,
    val creationConfiguration: String,
    val path: String,
    val hash: String,
    val type: ValueType,
    val valueHash: Int,
    val value: Any?,
    ) {
    override fun toString(): String = """
  |DefaultValueDb [
  |  reportId: $reportId
  |  creationConfiguration: $creationConfiguration
  |  path: $path
  |  hash: $hash
  |  type: $type
  |  valueHash: $valueHash
  |  value: $value
  |]
  """.trimMargin()

    /**
     * Column adapters that store the type as text and the value as bytes.
     */
    class DefaultValueAdapters(
        val typeAdapter: ColumnAdapter<ValueType, String>,
        val valueAdapter: ColumnAdapter<Any, ByteArray>,
        )
}
