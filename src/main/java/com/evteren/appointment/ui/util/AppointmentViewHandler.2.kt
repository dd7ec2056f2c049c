package com.evteren.appointment.ui.util

import android.net.Uri
import android.os.Bundle
import androidx.navigation.fragment.findNavController
import app.appointment.navigation.AppointmentEvent2.DismissEvent
import app.appointment.navigation.AppointmentNavigation
import app.appointment.state.actions.AppointmentAction
import app.common.util.BaseFragment2
import app.selvilix.ConsumableContent
import app.report.signoff.SignOffTarget
import com.evteren.fieldserviceapp.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Routes one-shot navigation and message events from appointment flows to a fragment. The fragment
 * comes from init(), except for collectAppointmentDetails, which takes its own.
 */
class AppointmentViewHandler {
    /**
     * Stays null until init() is called. Collectors that reach a matching event before then throw
     * IllegalArgumentException.
     */
    private var fragment: BaseFragment2? = null

    suspend fun collectConflictMessage(flow: Flow<Any?>, collector: FlowCollector<Any?>) {
        flow.collect(ConflictMessageCollector(collector, this))
    }

    /**
     * Uses the fragment passed in here, not the one set by init().
     */
    suspend fun collectAppointmentDetails(flow: Flow<Any?>, fragment: BaseFragment2, collector: FlowCollector<Any?>) {
        AppointmentDetailsFlow(flow, fragment).collect(collector)
    }

    suspend fun collectNavBack(flow: Flow<Any?>, collector: FlowCollector<Any?>) {
        NavBackFlow(flow, this).collect(collector)
    }

    suspend fun collectSignOff(flow: Flow<Any?>, collector: FlowCollector<Any?>) {
        SignOffFlow(flow, this).collect(collector)
    }

    suspend fun collectNavReporting(flow: Flow<Any?>, collector: FlowCollector<Any?>) {
        NavReportingFlow(flow, this).collect(collector)
    }

    fun init(fragment: BaseFragment2) {
        this.fragment = fragment
    }

    // Each collector consumes a matching event once, then passes the content on downstream.
    private inner class ConflictMessageCollector(
        private val collector: FlowCollector<Any?>,
        private val handler: AppointmentViewHandler
    ) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            // Every upstream value must be a ConsumableContent. Null or any other type throws here
            // and stops collection.
            val consumableContent = value as ConsumableContent<*>
            if (consumableContent.content is DismissEvent) {
                // When consume() yields null, nothing is shown, so a repeated emission shows the
                // message only once.
                consumableContent.consume()?.let { event ->
                    val fragment = handler.fragment ?: throw IllegalArgumentException("Required value was null.")
                    fragment.showMessage(fragment.requireView(), fragment.getString(R.string.another_appointment_in_progress_message))
                }
            }
            // Forwarded whether or not it matched or was consumed, so downstream sees every value.
            collector.emit(value)
        }
    }

    private class AppointmentDetailsFlow(private val flow: Flow<Any?>, private val fragment: BaseFragment2) {
        suspend fun collect(collector: FlowCollector<Any?>) {
            flow.collect(AppointmentDetailsCollector(collector, fragment))
        }

        inner class AppointmentDetailsCollector(
            private val collector: FlowCollector<Any?>,
            private val fragment: BaseFragment2
        ) : FlowCollector<Any?> {
            override suspend fun emit(value: Any?) {
                val consumableContent = value as ConsumableContent<*>
                if (consumableContent.content is AppointmentNavigation) {
                    consumableContent.consume()?.let { event ->
                        val navigation = event as AppointmentNavigation
                        // A Failed action reopens appointment details with the parts tab flag set.
                        // Every other event goes to the action from findAction().
                        if (navigation.event is AppointmentAction.Failed) {
                            val bundle = Bundle().apply {
                                putBoolean("showPartsTab", true)
                            }
                            fragment.findNavController().navigate(R.id.appointmentDetails, bundle)
                        } else {
                            fragment.findNavController().navigate(navigation.findAction())
                        }
                    }
                }
                collector.emit(value)
            }
        }
    }

    private class NavBackFlow(
        private val flow: Flow<Any?>,
        private val handler: AppointmentViewHandler
    ) {
        suspend fun collect(collector: FlowCollector<Any?>) {
            flow.collect(NavBackCollector(collector, handler))
        }

        inner class NavBackCollector(
            private val collector: FlowCollector<Any?>,
            private val handler: AppointmentViewHandler
        ) : FlowCollector<Any?> {
            override suspend fun emit(value: Any?) {
                val consumableContent = value as ConsumableContent<*>
                if (consumableContent.content is SignOffTarget.IdleTarget) {
                    // popBackStack() returns a non-null Boolean, so the throw happens only when no
                    // fragment is set. Its result is ignored.
                    consumableContent.consume()?.let { event ->
                        handler.fragment?.findNavController()?.popBackStack()
                            ?: throw IllegalArgumentException("Required value was null.")
                    }
                }
                collector.emit(value)
            }
        }
    }

    private class SignOffFlow(private val flow: Flow<Any?>, private val handler: AppointmentViewHandler) {
        suspend fun collect(collector: FlowCollector<Any?>) {
            flow.collect(SignOffCollector(collector, handler))
        }

        inner class SignOffCollector(
            private val collector: FlowCollector<Any?>,
            private val handler: AppointmentViewHandler
        ) : FlowCollector<Any?> {
            override suspend fun emit(value: Any?) {
                val consumableContent = value as ConsumableContent<*>
                if (consumableContent.content is SignOffTarget.SignOffSignTarget) {
                    // navigate() returns Unit, so the throw fires only when no fragment is set.
                    // The destination is resolved by deep-link Uri, not by id.
                    consumableContent.consume()?.let { event ->
                        handler.fragment?.findNavController()?.navigate(
                            Uri.parse("example://signOff")
                        ) ?: throw IllegalArgumentException("Required value was null.")
                    }
                }
                collector.emit(value)
            }
        }
    }

    private class NavReportingFlow(private val flow: Flow<Any?>, private val handler: AppointmentViewHandler) {
        suspend fun collect(collector: FlowCollector<Any?>) {
            flow.collect(NavReportingCollector(collector, handler))
        }

        inner class NavReportingCollector(
            private val collector: FlowCollector<Any?>,
            private val handler: AppointmentViewHandler
        ) : FlowCollector<Any?> {
            override suspend fun emit(value: Any?) {
                val consumableContent = value as ConsumableContent<*>
                if (consumableContent.content is SignOffTarget.ReportTarget) {
                    // Navigates with an empty Bundle, so the reporting destination gets no
                    // arguments from here.
                    consumableContent.consume()?.let { event ->
                        handler.fragment?.findNavController()?.navigate(
                            R.id.goToReporting,
                            Bundle()
                        ) ?: throw IllegalArgumentException("Required value was null.")
                    }
                }
                collector.emit(value)
            }
        }
    }
}
