package com.evteren.appointment.ui.util

import android.content.Context
import androidx.fragment.app.Fragment
import app.appointment.navigation.AppointmentEvent
import app.appointment.reporting.action.ConfirmFalseAction
import app.appointment.reporting.action.ConfirmTrueAction
import app.appointment.reporting.action.TaskCompletionToggleAction
import app.ui.appointment.dialog.StartTaskDialog
import app.common.util.applyBottomDialogStyle
import app.common.util.attachLifecycle
import app.selvilix.ConsumableContent
import app.selvilix.ContentState
import com.evteren.fieldserviceapp.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Routes dialog events from a content flow to the Fragment that is set on this handler.
 */
class AppointmentViewHandler {

    /**
     * Must be set before an OpenStartTasksRequest arrives, or the dialog emitter fails with
     * IllegalArgumentException.
     */
    var fragment: Fragment? = null

    class ViewHandlerEventCollectorImpl(
        private val flow: Flow<ConsumableContent<ContentState>>,
        private val handler: AppointmentViewHandler
    ) {

        suspend fun collect(collector: FlowCollector<Any>) {
            flow.collect(ConflictMessageCollector(collector, handler))
        }
    }

    /**
     * Forwards every item unchanged to the downstream collector.
     */
    class ConflictMessageCollector(
        private val collector: FlowCollector<Any>,
        private val handler: AppointmentViewHandler
    ) : FlowCollector<ConsumableContent<ContentState>> {

        override suspend fun emit(value: ConsumableContent<ContentState>) {
            collector.emit(value)
        }
    }

    class ViewHandlerDialogCollectorImpl(
        private val flow: Flow<ConsumableContent<ContentState>>,
        private val handler: AppointmentViewHandler
    ) {

        suspend fun collect(collector: FlowCollector<Any>) {
            flow.collect(DialogEventEmitter(collector, handler))
        }
    }

    /**
     * Opens the start-task dialog for OpenStartTasksRequest and always forwards the item
     * downstream, handled or not.
     */
    class DialogEventEmitter(
        private val collector: FlowCollector<Any>,
        private val handler: AppointmentViewHandler
    ) : FlowCollector<ConsumableContent<ContentState>> {

        override suspend fun emit(value: ConsumableContent<ContentState>) {
            val content = value.content
            when (content) {
                is AppointmentEvent.OpenStartTasksRequest -> {
                    // consume() returning null means the event was already taken, so a
                    // re-delivered item does not open a second dialog.
                    value.consume()?.also { event ->
                        val appointmentId = (event as AppointmentEvent.OpenStartTasksRequest).appointmentId
                        val fragment = requireNotNull(handler.fragment)
                        // The confirm and decline actions share this toggle action, so both
                        // outcomes go back through the handler for the same appointment.
                        val onOptionSelected = TaskCompletionToggleAction(handler, appointmentId)
                        val context: Context = fragment.requireContext()
                        val dialog = StartTaskDialog(
                            context,
                            R.style.FsaDialog,
                            ConfirmTrueAction(onOptionSelected),
                            ConfirmFalseAction(onOptionSelected)
                        )
                        applyBottomDialogStyle(dialog)
                        // Bound to the view lifecycle, not the Fragment's, so the dialog follows
                        // the Fragment's view.
                        dialog.attachLifecycle(fragment.viewLifecycleOwner.lifecycle)
                    }
                }
            }
            // Runs for every item, including consumed ones, so downstream collectors see the whole
            // stream.
            collector.emit(value)
        }
    }

}
