package app.di5

import app.sync.report.ReportSync
import com.evteren.commonDomain.entity.report.ReportValues
import kotlin.jvm.functions.Function1

object ReportValuesMapper : Function1<ReportValues, ReportSync> {
    override fun invoke(reportValues: ReportValues): ReportSync {
        // ReportSync gets values first and ticketID second, as positional arguments.
        return ReportSync(
            reportValues.values,
            reportValues.ticketID,
        )
    }

}
