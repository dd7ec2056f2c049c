/*
 * All fields default, so ReportInfo() is a successful report with nothing else set.
 */
package app.core.port

data class ReportInfo(
    val workNote: String? = null,
    val resultSuccess: Boolean = true,
    val reason: String? = null,
    val workTime: Long? = null
)
