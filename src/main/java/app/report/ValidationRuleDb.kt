/*
 * A validation rule of a report container, pairing a condition string with its error text;
 * toString lists the fields.
 */
package app.report

data class ValidationRuleDb(
    val reportId: String,
    val containerId: String,
    val condition: String,
    val errorText: String,
    ) {
    override fun toString(): String = """
  |ValidationRuleDb [
  |  reportId: $reportId
  |  containerId: $containerId
  |  condition: $condition
  |  errorText: $errorText
  |]
  """.trimMargin()
}
