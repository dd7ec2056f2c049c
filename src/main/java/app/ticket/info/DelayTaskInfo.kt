/*
 * Describes the three delay choices an engineer can report, as a closed sealed hierarchy. Each
 * subclass is a data class whose defaults give an id from 0 to 2, the shared type string
 * "ENGINEER_DELAY_INFO", one shared display text resource and its own radio button label resource.
 * A caller picks a delay band by building the matching subclass.
 */
package app.ticket.info

import com.evteren.fieldserviceapp.R

sealed class DelayTaskInfo(
    open val id: Int,
    open val type: String,
    open val displayText: Int,
    open val radioButtonName: Int
) {

    /**
     * Data class equality compares all four constructor properties, so any two instances built
     * with defaults are equal. Id 0 is the shortest band.
     */
    data class TaskInfoShortDelay(
        override val id: Int = 0,
        override val type: String = "ENGINEER_DELAY_INFO",
        override val displayText : Int = R.string.appointment_ticket_info_dialog_display_text_delay_report,
        override val radioButtonName : Int = R.string.appointment_ticket_info_dialog_up_to_30_min,
    ) : DelayTaskInfo(id, type, radioButtonName, displayText)

    data class TaskInfoMediumDelay(
        override val id: Int = 1,
        override val type: String = "ENGINEER_DELAY_INFO",
        override val displayText : Int = R.string.appointment_ticket_info_dialog_display_text_delay_report,
        override val radioButtonName : Int = R.string.appointment_ticket_info_dialog_30_min_1_hour,
    ) : DelayTaskInfo(id, type, radioButtonName, displayText)

    data class TaskInfoLongDelay(
        override val id: Int = 2,
        override val type: String = "ENGINEER_DELAY_INFO",
        override val displayText : Int = R.string.appointment_ticket_info_dialog_display_text_delay_report,
        override val radioButtonName : Int = R.string.appointment_ticket_info_dialog_more_than_1_hour,
    ) : DelayTaskInfo(id, type, radioButtonName, displayText)
}
