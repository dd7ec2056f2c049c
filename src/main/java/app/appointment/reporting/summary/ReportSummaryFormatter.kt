/*
 * Appends a report summary to a spanned builder: a bold ticket label with the task's cni, then the
 * result text, then a bold work duration. It reads the context and reportInfo from the
 * ReportSummaryView, so that view's reportInfo must be set before invoking. Each bold run is
 * opened at the builder's current end and closed after its text, and the same builder is returned.
 */
package app.appointment.reporting.summary

import android.graphics.Typeface
import android.text.style.StyleSpan
import app.appointment.button.SpannedStringBuilder
import app.appointment.mapping.TaskItem
import com.evteren.fieldserviceapp.R
import java.time.Duration

class ReportSummaryFormatter(private val reportView: ReportSummaryView, private val taskItem: TaskItem) :
    (SpannedStringBuilder) -> SpannedStringBuilder {
    override fun invoke(spannedBuilder: SpannedStringBuilder): SpannedStringBuilder {
        spannedBuilder.openSpanFromEnd(StyleSpan(Typeface.BOLD))
        spannedBuilder.append(reportView.context.getString(R.string.appointment_reporting_summary_ticket_cni))
        spannedBuilder.append("${taskItem.cni}")
        spannedBuilder.closeLastSpan()

        val result = when(reportView.reportInfo.resultSuccess) {
            true -> reportView.context.getString(R.string.appointment_reporting_summary_result_complete)
            // For an incomplete result, the report's reason is filled into the format string.
            false -> reportView.context.getString(R.string.appointment_reporting_summary_result_not_complete, reportView.reportInfo.reason)
        }
        spannedBuilder.append(result)

        spannedBuilder.openSpanFromEnd(StyleSpan(Typeface.BOLD))

        // A missing workTime counts as zero minutes.
        val workDuration = Duration.ofMinutes(reportView.reportInfo.workTime ?: 0)
        with(StringBuilder()) {
            // For example, 135 minutes is 8100 seconds, which gives 2 hours and 15 minutes. For
            // 120 minutes, minutes is 0, so only the hour text is added.
            val hours = (workDuration.seconds / 3600).toInt()
            val minutes = ((workDuration.seconds % 3600) / 60).toInt()

            if (hours != 0) {
                append(
                    reportView.context.getString(
                        R.string.time_util_hour,
                        hours
                    )
                )
            }
            if (minutes != 0) {
                append(
                    reportView.context.getString(
                        R.string.time_util_minutes,
                        minutes
                    )
                )
            }

            // If both parts are zero, as with a workTime of 0 or null, the less-than-a-minute text
            // is used.
            val text = toString().takeUnless { it.isBlank() }
                ?: reportView.context.getString(R.string.time_util_less_than_minute)
            spannedBuilder.append(text)
        }

        spannedBuilder.closeLastSpan()

        return spannedBuilder
    }

}
