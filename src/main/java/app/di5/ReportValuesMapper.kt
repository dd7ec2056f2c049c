package app.di5

import app.sync.report.SyncReportValues
import com.evteren.commonDomain.entity.report.ReportValues

object ReportValuesMapper : Function1<ReportValues, SyncReportValues> {
    override fun invoke(reportValues: ReportValues): SyncReportValues {
        // SyncReportValues gets values first and ticketID second, as positional arguments.
        return SyncReportValues(
            reportValues.values,
            reportValues.ticketID,
        )
    }

}
