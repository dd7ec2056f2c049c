/*
 * Describes the two feedback recipients, dispatcher and customer, as a sealed hierarchy of data
 * classes. Each one's defaults give an id, the type string sent with it, a radio button label
 * resource, a display text resource and an initial checked flag.
 */
package app.ticket.info

import com.evteren.fieldserviceapp.R

sealed class FeedbackTaskInfo(
    open val id: Int,
    open val type: String,
    open val radioButtonName: Int,
    open val displayText: Int,
    open val isChecked: Boolean
) {

    data class TaskInfoMessageCustomerMessage(
        override val id: Int = 1,
        override val type: String = "CUSTOMER_COMMUNICATION",
        override val radioButtonName: Int = R.string.appointment_ticket_info_dialog_to_customer,
        override val displayText: Int = R.string.appointment_ticket_info_dialog_display_text_customer_communication,
        override val isChecked: Boolean = false,
    ) : FeedbackTaskInfo(id, type, radioButtonName, displayText, isChecked)

    /**
     * With id 0 and isChecked true, this dispatcher option starts out selected and comes first by
     * id, even though it is declared after the customer option.
     */
    data class TaskInfoMessageDispatcherMessage(
        override val id: Int = 0,
        override val type: String = "ENGINEER_FEEDBACK_INFO",
        override val radioButtonName: Int = R.string.appointment_ticket_info_dialog_to_dispatcher,
        override val displayText: Int = R.string.appointment_ticket_info_dialog_display_text_customer_info,
        override val isChecked: Boolean = true,
    ) : FeedbackTaskInfo(
        id,
        type,
        radioButtonName,
        displayText,
        isChecked
    )
}
