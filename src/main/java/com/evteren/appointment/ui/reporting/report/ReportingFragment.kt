/*
 * Shows a task's report as one stage of the sign-off flow, using a fragment-scoped reporting view
 * model and the shared sign-off view model. The sign-off state's task and appointment id start a
 * task load in the reporting view model. Once the task, the driving time and the report-loaded
 * flag are all present, the report view is filled and the loading indicator hidden. Sign-off
 * events, back presses and selections from the navigation channel move the user to sign-off, to
 * the appointments list or out of reporting.
 */
package com.evteren.appointment.ui.reporting.report

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import app.reporting.report.GoToSummaryClickListener
import app.reporting.report.ReportingViewStateReportIdUpdater
import app.common.util.BaseFragment2
import app.ui.extensions.setVisibleOrGone
import app.navigation2.NavChannels
import app.report.signoff.SetSignOffStage
import app.report.signoff.SignOffTarget
import kotlin.Unit as noOp
import app.common.toStringOrEmpty
import app.usecase.GetTaskUseCase
import app.report2.WorkAndDriveTimeInfo
import com.airbnb.mvrx.existingViewModel
import com.airbnb.mvrx.fragmentViewModel
import com.evteren.commonDomain.entity.task.TaskState
import com.evteren.commonUi.custom.FSAButton
import com.evteren.commonUi.custom.TitleBarView
import com.evteren.commonUi.report.SignOffFlowViewModel
import com.evteren.commonUi.report.SignOffFlowViewState
import com.evteren.commonUi.report.entity.SignOffStage
import com.evteren.commonUi.util.InputModeLifecycleHelper
import com.evteren.fieldserviceapp.R
import com.evteren.reporting.view.ReportView
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow

class ReportingFragment : BaseFragment2() {

    private val reportingViewModel: ReportingViewModel by fragmentViewModel()
    /**
     * Activity-scoped and required to exist already, so this screen shares sign-off state with the
     * rest of the flow.
     */
    private val signOffFlowViewModel: SignOffFlowViewModel by existingViewModel()

    override fun showsBottomNavigation(): Boolean = false

    companion object {
        const val reportingRequestCode = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.appointment_reporting_fragment, container, false)

        val titleBar = view.findViewById<TitleBarView>(R.id.titleBar)
        // Only requests sign-off with false; unlike the system back callback below, it does not
        // pop the back stack here.
        titleBar.setOnBackClicked {
            signOffFlowViewModel.requestSignOff(false)
        }

        // Tied to this fragment's lifecycle, so the callback goes away with the fragment and
        // replaces the default back behaviour while it is active.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            signOffFlowViewModel.requestSignOff(false)
            findNavController().popBackStack()
        }

        // Each selection received resets the sign-off state and pops back past the reporting
        // destination, since the second argument is true.
        NavChannels
            .selectionFlow
            .receiveAsFlow()
            .onEach {
                signOffFlowViewModel.resetState()
                findNavController().popBackStack(R.id.reporting, true)
            }
            .launchIn(uiScope())

        return view
    }

    override fun invalidate() {
        // Rendering happens in the selectSubscribe callbacks set up in onViewCreated, so the
        // Mavericks invalidate hook has nothing to do.
        noOp
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycle.addObserver(InputModeLifecycleHelper(requireActivity().window))

        // Set before the subscriptions below so the shared flow is at the report stage when its
        // state is read.
        signOffFlowViewModel.dispatch(SetSignOffStage(SignOffStage.REPORT))

        signOffFlowViewModel.selectSubscribe(
            viewLifecycleOwner,
            SignOffFlowViewState::currentTaskToReport,
            SignOffFlowViewState::appointmentId
        ) { task, appointmentId ->
            if (task == null || appointmentId == null) return@selectSubscribe

            // Runs again whenever the task or the appointment id changes. The appointment id is
            // passed to the updater given to the load.
            reportingViewModel.executeValue(
                reportingViewModel.taskUseCase,
                GetTaskUseCase.Params(task.id),
                ReportingViewStateReportIdUpdater(appointmentId)
            )
        }

        val navController = findNavController()
        // Navigation happens only when consume() returns a non-null target, so each branch acts on
        // an event only if it can still be taken.
        signOffFlowViewModel.eventState
            .onEach { event ->
                if (event.content is SignOffTarget.SignOffSignTarget) {
                    (event.consume() as SignOffTarget.SignOffSignTarget?)?.let {
                        navController.navigate(Uri.parse("fieldcode://signOff"))
                    }
                }
            }
            .onEach { event ->
                if (event.content is SignOffTarget.IdleTarget) {
                    (event.consume() as SignOffTarget.IdleTarget?)?.let {
                        navController.navigate(Uri.parse("fieldcode://appointments"))
                    }
                }
            }
            .launchIn(uiScope())

        reportingViewModel.selectSubscribe(
            owner = viewLifecycleOwner,
            ReportingViewState::task, ReportingViewState::drivingTime, ReportingViewState::reportLoaded,
        ) { taskAsync, drivingTimeAsync, reportLoaded ->
            val task = taskAsync()
            val drivingTime = drivingTimeAsync()
            // The report is drawn only after the task and driving time have both loaded and
            // reportLoaded is true.
            if (task == null || drivingTime == null) return@selectSubscribe

            if (!reportLoaded) return@selectSubscribe

            this@ReportingFragment.view?.findViewById<View>(R.id.progressReportLoading)!!
                .setVisibleOrGone(false)

            // The first update into Started and the first into Report give the work start and end.
            // A missing one becomes "", so a task with no Report update passes an empty end time.
            val startedUpdate = task.statusUpdates.firstOrNull { it.toState == TaskState.Started }
            val reportUpdate = task.statusUpdates.firstOrNull { it.toState == TaskState.Report }
            this@ReportingFragment.view?.findViewById<ReportView>(R.id.reportView)!!
                .loadReport(
                    task.ticketId.toString(),
                    WorkAndDriveTimeInfo(
                        startedUpdate?.timestamp?.toOffsetDateTime().toStringOrEmpty(),
                        reportUpdate?.timestamp?.toOffsetDateTime().toStringOrEmpty(),
                        drivingTime.seconds.toInt(),
                    ),
                    showLogo = true,
                )
            // The summary listener is set again on every emission that gets this far; the new one
            // replaces the old.
            this@ReportingFragment.view?.findViewById<FSAButton>(R.id.buttonReportSummary)!!
                .setOnClickListener(GoToSummaryClickListener(this@ReportingFragment))
        }
    }
}

/** The text of the value, or "" for null. */
private fun Any?.toStringOrEmpty(): String = toStringOrEmpty(this)
