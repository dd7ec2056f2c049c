/*
 * Turns the view model's event flow into one that shows a snackbar for dispatch events and
 * re-emits every event unchanged. invokeSuspend collects the upstream through InfoEventCollector,
 * which needs the fragment attached with a view, because requireContext and requireView throw
 * otherwise.
 */
package app.appointment.details.tasks

import app.ticket.info.DispatchEvent
import app.selvilix.ConsumableContent
import app.selvilix.ContentState
import com.evteren.fieldserviceapp.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InfoEventsLambda(private val upstream: Flow<ConsumableContent>, private val fragment: InfoFragment) {
  /**
   * Suspends until upstream completes or the collecting coroutine is cancelled; each value passes
   * through InfoEventCollector into state.
   */
  suspend fun invokeSuspend(state: FlowCollector<ConsumableContent>) {
    upstream.collect(InfoEventCollector(state, fragment))
  }

  // Shows a snackbar for unhandled task info events, then passes every event on.
  class InfoEventCollector(private val state: FlowCollector<ConsumableContent>, private val fragment: InfoFragment) : FlowCollector<ConsumableContent> {
    override suspend fun emit(value: ConsumableContent) {
      if (value.content is DispatchEvent) {
        // No snackbar is shown when consume() returns null, but the value is still forwarded
        // below.
        value.consume()?.let { inner ->
          val payload = inner as DispatchEvent
          val ctx = fragment.requireContext()
          val root = fragment.requireView()
          val msg = when (payload) {
            is DispatchEvent.MessageSentToDispatcher -> ctx.getString(R.string.appointment_ticket_info_notification_sent_to_dispatcher)
            is DispatchEvent.MessageNotSent -> ctx.getString(R.string.appointment_ticket_info_notification_message_not_sent)
            is DispatchEvent.MessageSentToCustomer -> ctx.getString(R.string.appointment_ticket_info_notification_sent_to_customer)
            is DispatchEvent.DelayInfoNotSent -> ctx.getString(R.string.appointment_ticket_info_notification_delay_report_not_sent)
            is DispatchEvent.DelayInfoSent -> ctx.getString(R.string.appointment_ticket_info_notification_delay_report_sent)
          }
          fragment.showSnackbar(root, msg)
        }
      }
      // Runs for every value, whether it is a dispatch event or not and whether it was consumed or
      // not, so downstream sees the whole stream.
      state.emit(value)
    }
  }
}
