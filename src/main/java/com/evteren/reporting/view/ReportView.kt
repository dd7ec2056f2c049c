/*
 * Android view that shows a stored report in an Epoxy recycler and checks it for validity. The
 * constructor inflates the layout and builds the binding. loadReport takes the ReportSession from
 * ReportingModule, loads the report through its persister, and sets up four components in this
 * order: a ReportViewModel as formula engine, a ContainerVisibility as renderer, a
 * DynamicIndexSynchronizer as visibility and a ContainerDuplicator as template. Item changes reach
 * the view through ReportModelsSubmitter.
 */
package com.evteren.reporting.view

import android.app.Application
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.util.asAppException
import app.reporting.dao.ReportingModule
import app.ui.binding.RecyclerBinding
import app.report.container.ContainerDuplicator
import app.report.container.ReportViewModel
import app.report.indexing.DynamicIndexSynchronizer
import app.report.visibility.ContainerVisibility
import app.report.editor.ReportModelsSubmitter
import app.report2.ReportSession
import app.report2.WorkAndDriveTimeInfo
import app.report2.error.IndexSynchronizerMissingException
import app.report2.error.RendererNotSetException
import app.report2.error.ReportNotFoundException
import app.result.Result
import com.airbnb.epoxy.EpoxyRecyclerView
import com.evteren.fieldserviceapp.R
import com.jakewharton.threetenabp.AndroidThreeTen

class ReportView : ConstraintLayout {


    /**
     * The layout is inflated without attaching and then added as a child. Its root must be a
     * ConstraintLayout, or the cast that builds binding throws ClassCastException.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val view = LayoutInflater.from(context).inflate(R.layout.report_view, this, false)
        addView(view)
        // Fails at construction with the resource name of the missing id when report_view has no
        // epoxyRecycler.
        val epoxyRecycler = view.findViewById<EpoxyRecyclerView>(R.id.epoxyRecycler)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.epoxyRecycler)
            )
        binding = RecyclerBinding(view as ConstraintLayout, epoxyRecycler)
    }

    lateinit var binding: RecyclerBinding
    lateinit var reportOrchestrator: ReportSession


    /**
     * Checks whether all items of the loaded report are valid, hidden items included.
     * Returns false if the check fails with an exception.
     */
    fun isValid(): Boolean {
        // Reads the session from ReportingModule, not the lateinit reportOrchestrator, so calling
        // this before loadReport does not throw UninitializedPropertyAccessException. A missing
        // renderer is caught below and yields false.
        val orchestrator = ReportingModule.getReportingRepository()
        val result = try {
            // showHidden stays true after this call, so hidden items remain in the item list until
            // loadReport sets it back to false.
            orchestrator.showHidden = true
            // Validation rules are checked for every container, edited or not.
            (orchestrator.renderer ?: throw RendererNotSetException).computeValidations()
            // Items are rebuilt after validation so that each item's isValid reflects the new
            // results, and then listeners are notified.
            orchestrator.refreshItems()
            orchestrator.notifyItemsChanged()

            // all returns true for an empty item list.
            Result.Success(orchestrator.items.all {
                it.isValid()
            })
        } catch (e: Exception) {
            e.printStackTrace()
            Result.Failure(e.asAppException())
        }
        return when (result) {
            is Result.Failure -> false
            is Result.Success -> result.data
        }
    }


    /**
     * Loads the stored report into this view: viewOnly shows it read-only (with the work and
     * drive times), otherwise it can be edited. showLogo and signable change nothing here.
     */
    fun loadReport(
        reportId: String,
        workAndDriveTimeInfo: WorkAndDriveTimeInfo? = null,
        showLogo: Boolean = false,
        viewOnly: Boolean = false,
        signable: Boolean = true,
    ) = loadReport(this, reportId, workAndDriveTimeInfo, onlyNonEditableFields = viewOnly, enabled = !viewOnly)

    /**
     * Called directly with its defaults, loadReport shows the report read-only and disabled
     * (onlyNonEditableFields true, enabled false). This is the opposite of the member loadReport's
     * defaults.
     */
    companion object {
        //if workAndDriveTimeInfo is not null, it will auto-fill fields like driving time
        fun loadReport(reportView: ReportView, reportId: String,
                       workAndDriveTimeInfo: WorkAndDriveTimeInfo?=null,
                       onlyNonEditableFields: Boolean = true,
                       enabled: Boolean = false,
        ) {
            AndroidThreeTen.init(reportView.context.applicationContext as Application)
            reportView.reportOrchestrator = ReportingModule.getReportingRepository()

            //check if report is persisted
            if (reportView.reportOrchestrator.isPersisted(reportId)) {

                //notify this view whenever the report items change
                reportView.reportOrchestrator.onItemsChanged = ReportModelsSubmitter(reportView)
                // Hidden items are left out while the report is displayed.
                reportView.reportOrchestrator.showHidden = false

                //load report
                reportView.reportOrchestrator.enabled = enabled
                reportView.reportOrchestrator.report =
                    reportView.reportOrchestrator.persister.loadReport(reportId) ?: throw ReportNotFoundException
                // The engine must exist before autoFill, ContainerVisibility and
                // DynamicIndexSynchronizer, which all call requireFormulaEngine.
                reportView.reportOrchestrator.formulaEngine =
                    ReportViewModel(reportView.reportOrchestrator.requireReport(), onlyNonEditableFields)

                // Runs after the formula engine is set, because autoFill reads it, and before the
                // renderer, template and items are built, so the filled values are in place when
                // items are first refreshed.
                workAndDriveTimeInfo?.let { autoFill(reportView, it) }

                reportView.reportOrchestrator.renderer = ContainerVisibility(
                    reportView.reportOrchestrator.requireFormulaEngine(),
                    reportView.reportOrchestrator.expressionEvaluator,
                )
                reportView.reportOrchestrator.visibility =
                    DynamicIndexSynchronizer(reportView.reportOrchestrator.requireFormulaEngine())
                // Depends on renderer and visibility from the two steps above. If either were
                // null, this would throw RendererNotSetException or
                // IndexSynchronizerMissingException.
                reportView.reportOrchestrator.template = ContainerDuplicator(
                    reportView.reportOrchestrator.requireFormulaEngine(),
                    reportView.reportOrchestrator.renderer ?: throw RendererNotSetException,
                    reportView.reportOrchestrator.visibility ?: throw IndexSynchronizerMissingException,
                )

                // Items are built only after every component is in place. notifyItemsChanged then
                // hands them to ReportModelsSubmitter.
                reportView.reportOrchestrator.refreshItems()
                reportView.reportOrchestrator.notifyItemsChanged()
                reportView.reportOrchestrator.onReportLoaded(reportView.reportOrchestrator.report?.id)
            } else {
                //todo show snackbar / alert dialog
            }

        }

        // Writes a value only when the field exists in the report's values and its value is null.
        // For example, if driveDurationValue already holds 600, driveDurationInSeconds is ignored,
        // and a hash missing from the map changes nothing.
        private fun autoFill(reportView: ReportView, workAndDriveTimeInfo: WorkAndDriveTimeInfo) {
            val formulaEngine = reportView.reportOrchestrator.requireFormulaEngine()
            val hashes = formulaEngine.getDurationHashes()
            val workTimeStartValue = formulaEngine.report.values[hashes.workTimeStartHash]
            val workTimeEndValue = formulaEngine.report.values[hashes.workTimeEndHash]
            val driveDurationValue = formulaEngine.report.values[hashes.driveDurationHash]

            if (workTimeStartValue?.value == null) {
                workTimeStartValue?.value = workAndDriveTimeInfo.startOffsetDateTimeString
            }
            if (workTimeEndValue?.value == null) {
                workTimeEndValue?.value = workAndDriveTimeInfo.endOffsetDateTimeString
            }
            if (driveDurationValue?.value == null) {
                driveDurationValue?.value = workAndDriveTimeInfo.driveDurationInSeconds
            }
        }
    }
}
