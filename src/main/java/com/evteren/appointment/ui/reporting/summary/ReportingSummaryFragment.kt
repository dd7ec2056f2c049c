/*
 * Shows a summary of the task being reported as an Epoxy list, built from both the reporting and
 * the sign-off view models. Once the view exists, it loads the task chosen in the sign-off state.
 * It then reacts to events: a reporting event passes the sign-off state to a handler, and sign-off
 * events open a confirm dialog, go to the signature screen, or return to the appointments. Every
 * collector is launched in fragmentScope.
 */
package com.evteren.appointment.ui.reporting.summary

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.usecase.GetTaskUseCase
import app.reporting.summary.ReportingSummaryController
import app.reporting.summary.ReportingSummaryReportUpdater
import app.reporting.summary.ReportingSummarySignOffHandler
import app.reporting.summary.TaskSummaryMapper
import app.ui.showConfirmOptionDialog
import app.appointment.navigation.TaskEvent2.TaskEventDefault
import app.common.util.BaseFragment2
import app.reporting.summary.ControllerBuilder
import app.navigation2.NavChannels
import app.report.signoff.SignOffStep
import app.report.signoff.SignOffTarget
import app.selvilix.ConsumableContent
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.mvrx.existingViewModel
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.evteren.commonUi.MvRxEpoxyController
import com.evteren.commonUi.report.SignOffFlowViewModel
import com.evteren.fieldserviceapp.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow

class ReportingSummaryFragment : BaseFragment2() {
    val reportingViewModel: ReportingSummaryViewModel by fragmentViewModel()
    val signOffViewModel : SignOffFlowViewModel by existingViewModel()
    /**
     * The controller is created on first use, which happens when it is attached to the recycler in
     * onCreateView.
     */
    private val controller by lazy {
        MvRxEpoxyController(
            ControllerBuilder(
                this, reportingViewModel, signOffViewModel,
                ReportingSummaryController(this)
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view returned by super is ignored; this layout is inflated instead.
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(
            R.layout.appointment_reporting_summary_fragment,
            container,
            false
        )
        view.findViewById<EpoxyRecyclerView>(R.id.recyclerReportSummary)
            .setController(controller)
        // Any value on the channel resets the sign-off flow and leaves the summary screen.
        NavChannels.selectionFlow.receiveAsFlow().onEach {
            signOffViewModel.resetState()
            findNavController().popBackStack(R.id.reportSummary, true)
        }.launchIn(fragmentScope)

        return view
    }

    /**
     * Requests a fresh model build from the controller, which builds from the state of both view
     * models.
     */
    override fun rebuildModels() {
        controller.requestModelBuild()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        releaseRecyclerView(view?.findViewById<RecyclerView>(R.id.recyclerReportSummary)!!)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sign-off state is read once here. The task is loaded only when currentTaskToReport
        // is set; when it is null, nothing is requested.
        withState(signOffViewModel) { state ->
            state.currentTaskToReport?.let {
                // The task is fetched by its id through taskUseCase, mapped by TaskSummaryMapper
                // and applied by ReportingSummaryReportUpdater.
                reportingViewModel.executeMapped(
                    reportingViewModel.taskUseCase,
                    GetTaskUseCase.Params(it.id),
                    TaskSummaryMapper,
                    ReportingSummaryReportUpdater
                )
            }
        }
        reportingViewModel.eventState.onEach {
            // Only a TaskEventDefault is acted on, and the block runs only when consume() returns
            // non-null.
            if (it.contentIfNotHandled is TaskEventDefault) {
                it.consume()?.run {
                    // The handler receives the sign-off state as it is when the event arrives.
                    withState(signOffViewModel, ReportingSummarySignOffHandler(this@ReportingSummaryFragment))
                }
            }
        }.launchIn(fragmentScope)
        signOffViewModel.eventState.onEach {
            if (it.contentIfNotHandled is SignOffStep.CompletedStep) {
                it.consume()?.run {
                    // The mode the user chooses in the dialog is passed to onSignatureModeChosen.
                    showConfirmOptionDialog(signOffViewModel::onSignatureModeChosen)
                }
            }
        }
            .onEach {
                // Each stage of this chain checks for one event type and consumes it only when it
                // matches.
                if(it.contentIfNotHandled is SignOffTarget.SignOffSignTarget) {
                    it.consume()?.run {
                        // An empty Bundle is passed, so the signature screen gets no arguments
                        // from here.
                        findNavController().navigate(R.id.goToSignature, Bundle())
                    }
                }
            }
            .onEach {
                // A flow that needs no signature finishes here and goes back to the appointments.
                if (it.contentIfNotHandled is SignOffTarget.IdleTarget) {
                    it.consume()?.run { findNavController().navigate(Uri.parse("fieldcode://appointments")) }
                }
            }
            .launchIn(fragmentScope)
    }
}

/** The event, without marking it handled; consume() then takes it. */
private val ConsumableContent.contentIfNotHandled get() = content
