package app.ui.requests

import android.view.View
import com.evteren.commonUi.custom.CalendarButton
import com.evteren.fieldserviceapp.R
import java.time.ZonedDateTime

/**
 * Sends the request with the dates picked in the view when both are set; the form has no note
 * field, so the note is empty.
 */
internal class SearchClickListener(
    private val view: SendRequestView,
    private val listener: (from: ZonedDateTime, to: ZonedDateTime, reason: String) -> Unit
) : View.OnClickListener {

    override fun onClick(clicked: View?) {
        val from = view.findViewById<CalendarButton>(R.id.calendarButtonFrom).selectedDate
        val to = view.findViewById<CalendarButton>(R.id.calendarButtonTo).selectedDate
        if (from != null && to != null) {
            listener(from, to, "")
        }
    }
}
