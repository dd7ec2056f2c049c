/*
 * An element row that places an element in a report tree by parent id, local position and depth,
 * with its ElementType, an optional required flag and nullable input and output property lists;
 * toString puts each field on its own line.
 */
package app.report

import com.evteren.reporting.editor.entity.ElementType
import com.evteren.reporting.editor.entity.TicketProperty
import com.squareup.sqldelight.ColumnAdapter

data class ElementDb(
    val reportId: String,
    val containerId: String,
    val idForAdditionals: String,
    val parentId: String,
    val localPosition: Int,
    val depth: Int,
    val type: ElementType,
    val required: Boolean?,
    val inputs: List<TicketProperty>?,
    val outputs: List<TicketProperty>?,
    ) {
    override fun toString(): String = """
  |ElementDb [
  |  reportId: $reportId
  |  containerId: $containerId
  |  idForAdditionals: $idForAdditionals
  |  parentId: $parentId
  |  localPosition: $localPosition
  |  depth: $depth
  |  type: $type
  |  required: $required
  |  inputs: $inputs
  |  outputs: $outputs
  |]
  """.trimMargin()

    /**
     * Column adapters that store the type as text and each property list as bytes.
     */
    class ElementAdapters(
        val typeAdapter: ColumnAdapter<ElementType, String>,
        val inputsAdapter: ColumnAdapter<List<TicketProperty>, ByteArray>,
        val outputsAdapter: ColumnAdapter<List<TicketProperty>, ByteArray>,
        )
}
