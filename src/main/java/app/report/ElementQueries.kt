/*
 * Reads the element rows of one report and inserts one; required, inputs and outputs may be null,
 * as in ElementDb, while parentId must be given.
 */
package app.report

import com.evteren.reporting.editor.entity.ElementType
import com.evteren.reporting.editor.entity.TicketProperty
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface ElementQueries : Transacter {
  fun selectByReportId(reportId: String): Query<ElementDb>

  fun insert(
    reportId: String,
    containerId: String,
    idForAdditionals: String,
    parentId: String,
    localPosition: Int,
    depth: Int,
    type: ElementType,
    required: Boolean?,
    inputs: List<TicketProperty>?,
    outputs: List<TicketProperty>?,
  ): Unit
}
