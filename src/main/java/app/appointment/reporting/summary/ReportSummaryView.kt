/*
 * A ConstraintLayout that inflates the summary item layout into itself and carries the button
 * config, task and report data for one summary. Its three lateinit properties throw if read before
 * they are assigned, so callers set them before the formatter reads reportInfo.
 */
package app.appointment.reporting.summary

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.appointment.mapping.TaskItem
import app.core.port.ReportInfo
import app.reporting.summary.SummaryButtonConfig
import com.evteren.commonUi.custom.FSAButton
import com.evteren.fieldserviceapp.R

class ReportSummaryView(context: Context) : ConstraintLayout(context, null, 0) {
    init {
        inflate(context, R.layout.appointment_reporting_summary_item, this)
    }

    lateinit var summaryButtonConfig: SummaryButtonConfig
    lateinit var taskItem: TaskItem
    lateinit var reportInfo: ReportInfo

    /**
     * A null listener removes the button's click listener.
     */
    fun setNextReportListener(listener: View.OnClickListener?) {
        findViewById<FSAButton>(R.id.buttonNextReport).setOnClickListener(listener)
    }
}
