/*
 * On each click, takes the fragment's current reporting view model and asks it to run a
 * complete-reporting action built around that same model instance.
 */
package app.reporting.summary;

import android.view.View;

import com.evteren.appointment.ui.reporting.summary.ReportingSummaryFragment;
import com.evteren.appointment.ui.reporting.summary.ReportingSummaryViewModel;

public final class SummaryNextClickListener implements View.OnClickListener {
    public final ReportingSummaryFragment fragment;

    @Override
    public final void onClick(View v) {
        ReportingSummaryViewModel model = fragment.getReportingViewModel();
        model.executeAction(new ReportingSummaryCompleteReportingAction(model));
    }

    public SummaryNextClickListener(ReportingSummaryFragment fragment) {
        this.fragment = fragment;
    }
}
