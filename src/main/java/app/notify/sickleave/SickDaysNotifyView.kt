/*
 * Shows the sick-day notification form from its inflated layout. Init wires the From and To
 * calendar buttons to CalendarButtonBinder2 instances. setOnRequestListener wraps a callback in a
 * CalendarSaveClickListener on the send button. The callback takes a start date, an optional end
 * date and a comment.
 */
package app.notify.sickleave

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.evteren.commonUi.custom.CalendarButton
import com.evteren.commonUi.custom.TextIconButton
import com.evteren.fieldserviceapp.R
import java.time.ZonedDateTime
import unnamed.CalendarButtonBinder2

class SickDaysNotifyView(context: Context?) : ConstraintLayout(context!!, null, 0) {

    init {
        inflate(context, R.layout.sick_days_item_notify_sick, this)

        if (context != null) {
            // Both binders get this view and the context. Index 0 goes with the From button and
            // index 1 with the To button.
            findViewById<CalendarButton>(R.id.calendarButtonFrom).setOnDateClickCListener(
                CalendarButtonBinder2(
                    0,
                    this,
                    context
                )
            )
            findViewById<CalendarButton>(R.id.calendarButtonTo).setOnDateClickCListener(
                CalendarButtonBinder2(
                    1,
                    this,
                    context
                )
            )
        }
    }

    /**
     * Each call replaces the send button's click listener. Until it is called, this view sets no
     * listener on that button.
     */
    fun setOnRequestListener(listener: (ZonedDateTime, ZonedDateTime?, comment: String) -> Unit) {
        findViewById<TextIconButton>(R.id.buttonSendNotification).setOnClickListener(
            CalendarSaveClickListener(
                listener,
                this
            )
        )
    }
}
