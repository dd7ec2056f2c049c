package app.appointment.reporting.summary;

/**
 * Builder interface for {@link ReportSummaryItemModel}.
 */
public interface ReportSummaryItemModelBuilder
{
}
