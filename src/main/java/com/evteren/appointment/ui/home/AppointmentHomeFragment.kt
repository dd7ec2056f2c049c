/*
 * Runs the appointment list screen by wiring three MvRx view models, an Epoxy controller and one
 * AppointmentViewHandler. List buttons and a notification's appointment id all go through that
 * handler. Home state reaches invalidate, which feeds the configuration to the controller and ties
 * the swipe spinner to synchronization loading. The handler is built from Koin with the two
 * activity-scoped view models, observes the fragment's lifecycle once a view exists and gets
 * onDestroy in onDestroyView. Location permission results for the map button either open the map
 * or show a denial message.
 */
package com.evteren.appointment.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.appointment.details.DetailsContactButtonHandler
import app.appointment.details.DriveButtonHandler
import app.appointment.state.actions.AppointmentAction
import app.common.util.BaseFragment2
import appointment.home.listeners.AppointmentHomeClickListener
import appointment.home.listeners.AppointmentHomeRefresh
import appointment.home.listeners.AppointmentRefreshListener
import appointment.home.listeners.AppointmentStateRefresh
import appointment.home.listeners.SignOffFlowRefresh
import appointment.home.listeners.WeakFragmentCallback
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import com.airbnb.mvrx.lifecycleAwareLazy
import com.airbnb.mvrx.withState
import com.evteren.appointment.entity.task.AppointmentItem
import com.evteren.appointment.stateComponent.appointment.AppointmentStateViewModel
import com.evteren.appointment.stateComponent.appointment.AppointmentViewState
import com.evteren.appointment.ui.util.AppointmentViewHandler
import com.evteren.commonUi.report.SignOffFlowViewModel
import com.evteren.commonUi.report.SignOffFlowViewState
import com.evteren.fieldserviceapp.R
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf
import permissions.dispatcher.PermissionUtils
import java.util.UUID

/**
 * Home screen: the appointments grouped by day, pull to refresh, and the map button. The list's
 * drive and contact buttons go through the same AppointmentViewHandler as the details screen.
 */
class AppointmentHomeFragment : BaseFragment2() {

    /**
     * Scoped to this fragment; lifecycleAwareLazy creates it when the fragment reaches created, so
     * the provider's subscription is in place before onViewCreated.
     */
    private val viewModel: AppointmentHomeViewModel by lifecycleAwareLazy(this, AppointmentHomeViewModelProvider(this))

    /**
     * Activity-scoped, so the details screen finds the same instances with existingViewModel.
     */
    private val appointmentStateViewModel: AppointmentStateViewModel by lifecycleAwareLazy(this, AppointmentStateViewModelProvider(this))

    /**
     * Activity-scoped under its class name key, like appointmentStateViewModel, so other screens
     * asking with that key share this instance.
     */
    private val signOffFlowViewModel: SignOffFlowViewModel by lifecycleAwareLazy(this, SignOffFlowViewModelProvider(this))

    /**
     * Built on first use from Koin with both activity-scoped view models as parameters, which
     * forces those two lazies; NONE skips locking because every use shown runs on the main thread.
     */
    private val appointmentViewHandler by lazy(LazyThreadSafetyMode.NONE) {
        get<AppointmentViewHandler> {
            parametersOf(
                appointmentStateViewModel,
                signOffFlowViewModel
            )
        }
    }

    private val epoxyController by lazy(LazyThreadSafetyMode.NONE) {
        AppointmentEpoxyController(
            onAppointmentClicked = { appointment: AppointmentItem ->
                appointmentViewHandler.handleNavigation(appointment.id, AppointmentAction.Idle)
            },
            onExpandToggle = { viewModel.toggleExpanded() },
            onDriveClickListener = DriveButtonHandler(appointmentViewHandler),
            onContactClickListener = DetailsContactButtonHandler(appointmentViewHandler)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.appointment_home_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Added on the fragment's own lifecycle, not the view's; the matching teardown is the
        // handler's onDestroy call in onDestroyView.
        lifecycle.addObserver(appointmentViewHandler)

        view.findViewById<EpoxyRecyclerView>(R.id.recyclerAppointments).apply {
            layoutManager = CenterLinearLayoutManager(requireContext())
            setController(epoxyController)
        }
        // The spinner started by pulling is switched off by invalidate once synchronizationState
        // is no longer Loading, not by the listener.
        view.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshAppointments)
            .setOnRefreshListener(AppointmentRefreshListener(this))
        view.findViewById<View>(R.id.buttonMap).setOnClickListener(AppointmentHomeClickListener(this))
        // An appointment id handed on by MainActivity.onNewIntent (a notification's tap) opens
        // its details once; GoBack hands on an empty id and stays on the list.
        arguments?.getString("appointmentHomeArgs")?.takeIf { it.isNotEmpty() }?.let { id ->
            arguments?.remove("appointmentHomeArgs")
            // A malformed id makes UUID.fromString throw IllegalArgumentException; the argument is
            // already removed, so a recreated view does not retry it.
            appointmentViewHandler.handleNavigation(UUID.fromString(id), AppointmentAction.Idle)
        }
    }

    override fun onDestroyView() {
        appointmentViewHandler.onDestroy(this)
        super.onDestroyView()
    }

    /**
     * withState reads the current home state synchronously; the early return covers calls that
     * arrive while the fragment has no view.
     */
    override fun invalidate() = withState(viewModel) { state ->
        val root = view ?: return@withState
        // setData makes Epoxy rebuild its models; the spinner shows only for Loading, so every
        // other Async value, Success or Fail, stops it.
        epoxyController.setData(state.homeViewConfiguration)
        root.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshAppointments).isRefreshing =
            state.synchronizationState is Loading
    }

    fun refreshAppointments() {
        viewModel.refreshAppointments()
    }

    /**
     * Explains why location is asked for; continuing requests it, cancelling shows how to allow it
     * later.
     */
    fun showBackgroundPermissionMessage() {
        val request = WeakFragmentCallback(this)
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.appointment_home_location_permission_rationale)
            .setPositiveButton(R.string.appointment_home_location_permission_continue) { _, _ -> request.proceed() }
            .setNegativeButton(R.string.cancel) { _, _ -> request.cancel() }
            .show()
    }

    fun showLocationRationaleMessage() {
        showMessage(requireView(), getString(R.string.appointment_home_location_permission_denied))
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Request code 2 is the map button's request, 0 the one sent after the explanation.
        if (requestCode == 2 || requestCode == 0) {
            // verifyPermissions is false for an empty result array, as from a cancelled request,
            // or for any denied entry, so [GRANTED, DENIED] shows the denial message instead of
            // opening the map.
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                findNavController().navigate(R.id.goToMap, null)
            } else {
                showLocationRationaleMessage()
            }
        }
    }

    /**
     * Builds the home view model for this fragment and re-renders the fragment on each state.
     */
    class AppointmentHomeViewModelProvider(val owner: AppointmentHomeFragment) : () -> AppointmentHomeViewModel {
        /**
         * The fragment context and the class name key make later calls return the stored instance
         * for this fragment; apply subscribes the owner with a listener that holds this provider.
         */
        override fun invoke(): AppointmentHomeViewModel =
            MvRxViewModelProvider.get(
                AppointmentHomeViewModel::class.java,
                AppointmentHomeState::class.java,
                FragmentViewModelContext(owner.requireActivity(), owner._fragmentArgsProvider(), owner),
                AppointmentHomeViewModel::class.java.name
            ).apply { subscribe(owner, subscriber = AppointmentHomeRefresh(this@AppointmentHomeViewModelProvider)) }
    }

    /**
     * Activity context plus the class name key gives one instance for the whole activity; this
     * fragment still adds its own subscription.
     */
    class AppointmentStateViewModelProvider(val owner: AppointmentHomeFragment) : () -> AppointmentStateViewModel {
        override fun invoke(): AppointmentStateViewModel =
            MvRxViewModelProvider.get(
                AppointmentStateViewModel::class.java,
                AppointmentViewState::class.java,
                ActivityViewModelContext(owner.requireActivity(), owner._fragmentArgsProvider()),
                AppointmentStateViewModel::class.java.name
            ).apply { subscribe(owner, subscriber = AppointmentStateRefresh(this@AppointmentStateViewModelProvider)) }
    }

    /**
     * Same activity-wide scoping, so this instance outlives the fragment.
     */
    class SignOffFlowViewModelProvider(val owner: AppointmentHomeFragment) : () -> SignOffFlowViewModel {
        override fun invoke(): SignOffFlowViewModel =
            MvRxViewModelProvider.get(
                SignOffFlowViewModel::class.java,
                SignOffFlowViewState::class.java,
                ActivityViewModelContext(owner.requireActivity(), owner._fragmentArgsProvider()),
                SignOffFlowViewModel::class.java.name
            ).apply { subscribe(owner, subscriber = SignOffFlowRefresh(this@SignOffFlowViewModelProvider)) }
    }
}
