/*
 * Shows a ticket's report in the layout's ReportView, but only when the reporting repository
 * already has a report for that ticket. The navigation arguments supply the ticket id and the
 * inProgress and editable flags, which decide how the report can be used.
 */
package com.evteren.appointment.ui.reporting.report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.reporting.report.ReportingPreviewFragmentArgs
import app.core.common.CommonConstants
import app.reporting.dao.ReportingModule
import app.common.util.BaseFragment2
import com.evteren.fieldserviceapp.R
import com.evteren.reporting.view.ReportView

/**
 * Displays a preview report for the selected ticket
 *
 */
class ReportingPreviewFragment : BaseFragment2() {
    /**
     * navArgs reads this lazily from the fragment's navigation arguments, so the first read
     * happens in onViewCreated.
     */
    private val args: ReportingPreviewFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.appointment_reporting_preview_fragment, container, false)
    }

    override fun injectDependencies() {
        // reading the field makes sure its holder class is initialised
        CommonConstants.UNSET
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val previewData = args.previewData

        // The ticket id is turned into a string for both the lookup and loadReport. A ticket that
        // is no longer in progress opens view-only, and signing follows editable on its own. With
        // no stored report, the view stays as inflated.
        if (ReportingModule.getReportingRepository().hasReport(previewData.ticketId.toString())) {
            // load report if it exists
            view.findViewById<ReportView>(R.id.reportView).loadReport(
                previewData.ticketId.toString(),
                viewOnly = !previewData.inProgress,
                signable = previewData.editable
            )
        }
    }
}
