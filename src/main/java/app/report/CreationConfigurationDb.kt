/*
 * One creation-configuration row of a report; toString prints each field on its own line, with
 * trimMargin stripping text up to each pipe.
 */
package app.report

data class CreationConfigurationDb(
    val reportId: String,
    val containerId: String,
    val destination: String?,
    val indeks: Int?,
    val duplicatable: Boolean,
) {
    override fun toString(): String = """
  |CreationConfigurationDb [
  |  reportId: $reportId
  |  containerId: $containerId
  |  destination: $destination
  |  indeks: $indeks
  |  duplicatable: $duplicatable
  |]
  """.trimMargin()
}
