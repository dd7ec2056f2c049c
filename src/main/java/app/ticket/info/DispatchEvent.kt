/*
 * Lists five outcome events for sending a message or a delay report, split into sent and not-sent
 * pairs, with message sends split by recipient. Each case is a ContentState.EmptyState subtype
 * whose message defaults to StringUtils.empty().
 */
package app.ticket.info

import app.common.empty
import kotlin.String.Companion as StringUtils
import app.selvilix.ContentState

sealed class DispatchEvent : ContentState.EmptyState() {
    data class MessageNotSent(val message: String = StringUtils.empty()) : DispatchEvent()
    data class MessageSentToDispatcher(val message: String = StringUtils.empty()) : DispatchEvent()
    data class MessageSentToCustomer(val message: String = StringUtils.empty()) : DispatchEvent()
    data class DelayInfoSent(val message: String = StringUtils.empty()) : DispatchEvent()
    data class DelayInfoNotSent(val message: String = StringUtils.empty()) : DispatchEvent()
}
