/*
 * Renders the details of one appointment in a tabbed Android fragment, driven by the state in
 * AppointmentStateViewModel. onCreateView inflates the layout and keeps its binding. onViewCreated
 * registers appointmentViewHandler as a lifecycle observer, wraps the binding in
 * AppointmentDetailsUI, subscribes to one-shot view model events, builds the tabs and applies the
 * showPartsTab argument. observeState reads a state snapshot and draws nothing until the
 * appointment is a Success and the UI wrapper exists. onDestroyView tears things down in reverse,
 * while the view can still be reached, before dropping both references.
 */
package com.evteren.appointment.ui.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager2.widget.ViewPager2

import com.airbnb.mvrx.Success
import com.airbnb.mvrx.existingViewModel
import com.airbnb.mvrx.withState
import app.ui.binding2.SignatureFragmentBinding
import app.appointment.details.AppointmentTabsBuilder
import app.appointment.details.ContactButtonListener
import app.appointment.details.DetailsContactButtonHandler
import app.navigation2.NavChannels
import app.appointment.details.DriveButtonHandler
import app.appointment.details.DriveButtonListener
import app.appointment.details.EarliestTaskOpener
import app.appointment.details.ReportDelayButtonListener
import app.ticket.info.DispatchEvent
import app.ui.setAppointmentStateIcon
import app.ui.setEscalationIcon
import app.ui.setVipIcon
import com.evteren.appointment.state.event.payload.ShowPartsTabPayload
import com.evteren.appointment.stateComponent.appointment.AppointmentStateViewModel
import com.evteren.appointment.ui.util.AppointmentViewHandler
import com.evteren.commonDomain.entity.task.AppointmentState
import app.ui.tabs.TabbedFragment
import app.common.util.bindButtonConfig
import app.appointment.button.configFor
import app.ui.extensions.hideView
import app.ui.extensions.setVisibleOrGone
import app.common.util.formatTime
import app.common.util.formatTimeInZone
import app.common.util.isTimeZoneDifferent
import com.evteren.commonUi.report.SignOffFlowViewModel
import com.evteren.fieldserviceapp.R

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.transform

import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf

class AppointmentDetailsFragment : TabbedFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so no view references outlive the
     * fragment's view.
     */
    private var binding: SignatureFragmentBinding? = null
    /**
     * Created in onViewCreated; while it is null, observeState returns without drawing anything.
     */
    private var ui: AppointmentDetailsUI? = null

    /**
     * Mavericks existingViewModel expects the host to have created this view model already; it
     * does not make a new one for this fragment.
     */
    val appointmentViewModel: AppointmentStateViewModel by existingViewModel()

    private val signOffFlowViewModel: SignOffFlowViewModel by existingViewModel()

    /**
     * Koin passes both view models as parameters to the AppointmentViewHandler definition. Without
     * synchronization the handler must be touched from one thread only, here the main thread
     * through lifecycle callbacks.
     */
    private val appointmentViewHandler by lazy(LazyThreadSafetyMode.NONE) {
        get<AppointmentViewHandler> {
            parametersOf(
                appointmentViewModel,
                signOffFlowViewModel
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The result of super is ignored; the view returned is this fragment's own inflated
        // layout.
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.appointment_details_fragment, container, false).also {
            binding = SignatureFragmentBinding.bind(it)
        }
    }

    override fun onDestroyView() {
        // Runs before super.onDestroyView, so requireView and the pager lookup below still find
        // the view.
        appointmentViewHandler.onDestroy(this)
        clearAdapterOnDetach(requireView().findViewById(R.id.pagerDetails))
        ui = null
        binding = null
        super.onDestroyView()
    }

    /**
     * Reads the current state once per call and draws only when the appointment has loaded; every
     * other async state leaves the views untouched.
     */
    override fun observeState() = withState(appointmentViewModel) { state ->
        when (val appointmentAsync = state.appointment) {
            is Success -> {
                val appointment = appointmentAsync()
                // ui is null before onViewCreated or after onDestroyView, so a state update in
                // those windows does nothing.
                val viewHandler = ui ?: return@withState

                // Button container
                val driveButtonHandler = DriveButtonHandler(appointmentViewHandler)
                val contactButtonHandler = DetailsContactButtonHandler(appointmentViewHandler)
                // Unlike the other two handlers, this one receives the appointment itself and the
                // fragment, not the view handler.
                val reportDelayButtonHandler = EarliestTaskOpener(appointment, this)

                val binding = viewHandler.binding
                binding.buttonStart.apply {
                    bindButtonConfig(appointment.state.configFor(false))
                    setOnClickListener(DriveButtonListener(driveButtonHandler, appointment))
                }

                binding.buttonPause.apply {
                    // A null state leaves the button's text and enabled flag as they were; the
                    // click listener below is attached anyway.
                    appointment.state?.let { appointmentState ->
                        isEnabled = when (appointmentState) {
                            AppointmentState.New,
                            AppointmentState.Driving,
                            AppointmentState.DrivingPaused,
                            AppointmentState.Reached -> {
                                setText(R.string.button_call)
                                true
                            }
                            AppointmentState.Started -> {
                                setText(R.string.button_call_pause)
                                true
                            }
                            AppointmentState.Paused -> {
                                setText(R.string.button_paused)
                                true
                            }
                            AppointmentState.Canceled, AppointmentState.Done -> {
                                // Canceled and Done hide the button and disable it, and this
                                // branch never makes it visible again.
                                hideView()
                                false
                            }
                        }
                    }
                    setOnClickListener(ContactButtonListener(contactButtonHandler, appointment))
                }

                binding.buttonReportDelay.setOnClickListener(
                    ReportDelayButtonListener(
                        reportDelayButtonHandler,
                        appointment
                    )
                )

                viewHandler.apply {
                    // Ticket headline container
                    binding.imageIconActive.setAppointmentStateIcon(appointment.state)
                    // With no preferred time, the hour and zone texts keep their previous values.
                    // The zone text is shown only when the time's zone differs from
                    // appointment.zoneId.
                    appointment.preferredFrom?.let {
                        binding.textHour.text = it.formatTime("HH:mm")
                        binding.textTimeDifference.setVisibleOrGone(it.isTimeZoneDifferent(appointment.zoneId))
                        binding.textTimeDifference.text = it.formatTimeInZone(appointment.zoneId)
                    }
                    // Both icons are switched on if either flag is set, and each setter is given
                    // its own flag; nothing here hides them when both flags are false.
                    if (appointment.hasFixedTask || appointment.hasRemovedTask) {
                        this.binding.imageIconEscalation.setVisibleOrGone(true)
                        this.binding.imageIconEscalation.setEscalationIcon(appointment.hasRemovedTask)
                        this.binding.imageIconVip.setVisibleOrGone(true)
                        this.binding.imageIconVip.setVipIcon(appointment.hasFixedTask)
                    }

                    // Name container
                    with(binding) {
                        textAddress.text = appointment.address.shortAddress
                        // An empty name leaves textCustomer at whatever visibility it already had.
                        if (appointment.customer.name.isNotEmpty()) {
                            textCustomer.setVisibleOrGone(true)
                            textCustomer.text = appointment.customer.name
                        }
                    }
                }

                // Parts container
                when (val partsCountAsync = state.partsCount) {
                    is Success -> {
                        val count = partsCountAsync.invoke()

                        viewHandler.binding.apply {
                            // A count of 3 shows the indicator with the text "3", and a count of 0
                            // hides it. A parts count that is not a Success leaves the indicator
                            // unchanged.
                            if (count != 0) {
                                partsNumberIndicator.setVisibleOrGone(true)
                                textPartsCount.text = count.toString()
                            } else {
                                partsNumberIndicator.setVisibleOrGone(false)
                            }
                        }
                    }
                    else -> {}
                }
            }

            else -> {}
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered before any event collection, so the handler gets lifecycle callbacks from
        // this point on.
        lifecycle.addObserver(appointmentViewHandler)
        // The non-null assertion holds because onCreateView always sets binding before
        // onViewCreated runs.
        ui = AppointmentDetailsUI(this@AppointmentDetailsFragment.binding!!)

        // Events are consumed only when their payload matches and are passed on unchanged
        appointmentViewModel.eventState
            .transform { event ->
                if (event.content is ShowPartsTabPayload) {
                    // The tab switch runs only when consume yields content, so an event that has
                    // already been consumed does not switch tabs again.
                    event.consume()?.let {
                        selectPartsTab()
                    }
                }
                // Every event is emitted again whether or not it matched, so the DispatchEvent
                // stage below still sees it.
                emit(event)
            }
            .transform { event ->
                if (event.content is DispatchEvent) {
                    event.consume()?.let {
                        // This cast cannot fail, because the content was checked to be
                        // DispatchEvent just above.
                        val taskInfoEventsPayload = it as DispatchEvent
                        // Safe to call here because the flow is collected in viewScope and stops
                        // when the view goes away.
                        val context = requireContext()
                        val fragmentView = requireView()
                        // The when covers every DispatchEvent subtype shown, and each one maps to
                        // a single string resource for the snackbar.
                        val message = when (taskInfoEventsPayload) {
                            is DispatchEvent.MessageSentToDispatcher ->
                                context.getString(R.string.appointment_ticket_info_notification_sent_to_dispatcher)
                            is DispatchEvent.MessageNotSent ->
                                context.getString(R.string.appointment_ticket_info_notification_message_not_sent)
                            is DispatchEvent.MessageSentToCustomer ->
                                context.getString(R.string.appointment_ticket_info_notification_sent_to_customer)
                            is DispatchEvent.DelayInfoNotSent ->
                                context.getString(R.string.appointment_ticket_info_notification_delay_report_not_sent)
                            is DispatchEvent.DelayInfoSent ->
                                context.getString(R.string.appointment_ticket_info_notification_delay_report_sent)
                        }
                        showSnackbar(fragmentView, message)
                    }
                }
                emit(event)
            }
            .launchIn(viewScope)


        // withState runs AppointmentTabsBuilder on the current state snapshot, so the tabs reflect
        // the state at view creation only.
        setupTabs(
            viewPager = requireView().findViewById(R.id.pagerDetails),
            tabLayout = requireView().findViewById(R.id.tabLayout),
            tabs = withState(appointmentViewModel, AppointmentTabsBuilder(this))
        )

        // Select the parts tab only once
        with(arguments) {
            // getBoolean returns false when the key is absent. Removing the key stops a recreated
            // fragment, which keeps the same arguments Bundle, from jumping to the parts tab
            // again.
            if (this != null && getBoolean("showPartsTab")) {
                selectPartsTab()
                this.remove("showPartsTab")
            }
        }
    }

    /**
     * Left empty on purpose, because all view setup happens in onViewCreated and observeState.
     */
    override fun initViews() {}

    private fun selectPartsTab() {
        // Index 2 is the parts tab only while navigation is enabled; false switches without a
        // smooth-scroll animation.
        if (NavChannels.navigationEnabled) {
            requireView().findViewById<ViewPager2>(R.id.pagerDetails).setCurrentItem(2, false)
        }
    }
}
