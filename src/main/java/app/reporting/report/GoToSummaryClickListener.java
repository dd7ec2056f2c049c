/*
 * On each click, navigates to the summary destination with an empty argument bundle, but only if
 * the fragment's report view says it is valid. An invalid report or a failed check leaves the
 * screen as it is.
 */
package app.reporting.report;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.core.entity.AppLogger;
import app.core.entity.LogCategory;

import com.evteren.appointment.ui.reporting.report.ReportingFragment;
import com.evteren.fieldserviceapp.R;
import com.evteren.reporting.view.ReportView;

public final class GoToSummaryClickListener implements View.OnClickListener {
    public final ReportingFragment fragment;

    @Override
    public final void onClick(View v) {
        if (isReportComplete()) {
            NavController controller = NavHostFragment.findNavController(fragment);
            controller.navigate(R.id.goToSummary, new Bundle());
        }
    }

    private boolean isReportComplete() {
        try {
            View root = fragment.getView();
            return ((ReportView) (root == null ? null : root.findViewById(R.id.reportView))).isValid();
        } catch (IllegalStateException e) {
            AppLogger.INSTANCE.errorFromThrowable(e, LogCategory.Trace);
            return false;
        }
    }

    public GoToSummaryClickListener(ReportingFragment fragment) {
        this.fragment = fragment;
    }
}
