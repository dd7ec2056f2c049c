/*
 * Shows the drive step of an appointment as an Epoxy list and links two MvRx view models. The
 * appointment loaded in the shared AppointmentStateViewModel is passed into the drive view model,
 * and the drive events that the drive view model produces are run as actions on the state view
 * model. Navigation events posted on the drive view model are consumed once and handed to the
 * Navigation component. The list's callbacks dispatch reducers, show dialogs, open an email client
 * or launch maps.
 */
package com.evteren.appointment.ui.drive

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.appointment.navigation.AppointmentNavigation
import app.ui.showAppointmentDialog
import app.appointment.state.actions.AppointmentAction
import app.appointment.state.actions.AppointmentEventHandler
import app.appointment.drive.AppointmentStateReducer
import app.appointment.drive.ArriveEventReducer
import app.appointment.drive.DriveEventReducer
import app.appointment.drive.NavigateToMapsAction
import app.appointment.drive.ToggleDrivingEventReducer
import app.ui.appointment.dialog.DriveNoEmailDialog
import app.common.util.BaseFragment2
import app.common.util.applyBottomDialogStyle
import app.common.util.attachLifecycle
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.existingViewModel
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.evteren.appointment.entity.task.AppointmentItem
import com.evteren.appointment.stateComponent.appointment.AppointmentStateViewModel
import com.evteren.appointment.stateComponent.appointment.AppointmentViewState
import com.evteren.commonDomain.entity.task.AppointmentState
import com.evteren.fieldserviceapp.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class AppointmentDriveFragment : BaseFragment2() {

    /**
     * Scoped to this fragment, so it is created and cleared with it.
     */
    val driveViewModel: AppointmentDriveViewModel by fragmentViewModel()

    /**
     * existingViewModel reuses an instance that must already exist in the activity scope; this
     * screen does not create it.
     */
    val stateViewModel: AppointmentStateViewModel by existingViewModel()

    /**
     * The callbacks are passed by position, so their order decides which controller event triggers
     * each one. Swapping two lambdas swaps their behaviour.
     */
    private val driveController = DriveController(
        {
            driveViewModel.dispatch(ToggleDrivingEventReducer)
        },
        {
            // A new dialog is built on every call and given the view lifecycle, not the fragment
            // lifecycle.
            val dialog = DriveNoEmailDialog(requireContext(), R.style.FsaDialog)
            dialog.applyBottomDialogStyle()
            dialog.attachLifecycle(viewLifecycleOwner.lifecycle)
        },
        {

            showAppointmentDialog(it)

        },
        ::openEmailApp,
        {
            driveViewModel.dispatch(ArriveEventReducer)

        },
        {
            launchNavigation()
        }
    )

    /**
     * Looked up on each access. requireView throws if this is read before onCreateView or after
     * the view is gone.
     */
    private val recyclerAppointment: EpoxyRecyclerView get() = requireView().findViewById(R.id.recyclerAppointment)

    private fun launchNavigation() {
        // Reads the current appointment state once and passes it to NavigateToMapsAction.
        withState(stateViewModel, NavigateToMapsAction(this))
    }

    private fun openEmailApp(item: AppointmentItem) {
        item.customer.contact?.mail?.let { email ->
            val intent = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:$email")
            }

            // Checking for a handler first avoids an ActivityNotFoundException when no app handles
            // mailto.
            if (intent.resolveActivity(requireContext().packageManager) != null) {
                startActivity(intent)
            } else {
                showSnackbar(recyclerAppointment, getString(R.string.email_no_app))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.appointment_fragment_drive, container, false)

        // The controller is attached here, before invalidate pushes any data into it.
        view.findViewById<EpoxyRecyclerView>(R.id.recyclerAppointment).setController(driveController)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        setupRecyclerView(recyclerAppointment)
    }

    override fun invalidate() {
        withState(driveViewModel, stateViewModel) { driveState, appointmentState ->
            val appointment = appointmentState.appointment
            // The list is rebuilt only once the appointment has loaded. While loading or after a
            // failure, it keeps its previous models.
            if (appointment is Success) {
                driveController
                    .setData(appointment(), driveState)
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The flow is collected on viewScope. consume() returns the content only once, so a
        // navigation is not repeated. The cast is needed because consume() returns the general
        // content type. Events that are not navigation are ignored.
        driveViewModel.eventState
            .onEach {
                val content = it.content
                when (content) {
                    is AppointmentNavigation -> it.consume()
                        ?.let { consumed -> findNavController().navigate((consumed as AppointmentNavigation).findAction()) }
                    else -> {

                    }
                }
            }.launchIn(viewScope)

        // UniqueOnly with a fixed id stops an already delivered driveEvent from firing again when
        // a new view subscribes. A null event is skipped.
        driveViewModel.selectSubscribe(
            viewLifecycleOwner,
            AppointmentDriveViewState::driveEvent,
            UniqueOnly("drive fragment Id")
        ) { driveEvent ->
            driveEvent?.let { stateViewModel.executeAction(AppointmentEventHandler(stateViewModel, it)) }
        }

        stateViewModel.selectSubscribe(
            viewLifecycleOwner,
            AppointmentViewState::appointment
        ) { appointmentAsync ->
            if (appointmentAsync is Success) {
                val appointment = appointmentAsync()
                // The appointment is copied into drive state before the state-specific step below,
                // so that step sees the current appointment.
                driveViewModel.dispatch(AppointmentStateReducer(appointment))

                // A New appointment starts the drive event. A Reached appointment posts a
                // Cancelled navigation, which the collector above turns into a navigation action.
                when (appointment.state) {
                    is AppointmentState.New -> driveViewModel.dispatch(
                        DriveEventReducer
                    )
                    is AppointmentState.Reached -> driveViewModel.postEvent(
                        AppointmentNavigation(
                            AppointmentAction.Cancelled
                        )
                    )
                    else -> Unit
                }
            }
        }

    }
}
