/*
 * Holds one stored view setting for a report container; every field except the two IDs may be
 * null.
 */
package app.report

data class ViewConfigurationDb(
    val reportId: String,
    val containerId: String,
    val label: String?,
    val tooltip: String?,
    val renderCondition: String?,
    val visible: Boolean?
) {
    override fun toString(): String {
        // trimMargin strips everything up to each '|' and drops the blank first and last lines.
        return """
  |ViewConfigurationDb [
  |  reportId: $reportId
  |  containerId: $containerId
  |  label: $label
  |  tooltip: $tooltip
  |  renderCondition: $renderCondition
  |  visible: $visible
  |]
""".trimMargin()
    }
}
