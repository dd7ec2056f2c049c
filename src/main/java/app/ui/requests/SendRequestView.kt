/*
 * A view for sending a request: both calendar buttons open a date picker when a context was given,
 * and setOnRequestListener routes send-button clicks through a SearchClickListener built with this
 * view.
 */
package app.ui.requests

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.evteren.commonUi.custom.CalendarButton
import com.evteren.commonUi.custom.TextIconButton
import com.evteren.fieldserviceapp.R
import java.time.ZonedDateTime

internal class SendRequestView(context: Context?) : ConstraintLayout(context, null, 0) {

	init {
		inflate(context, R.layout.vacation_item_send_request, this)

		// The constructor context may be null, and then neither calendar button gets a listener.
		context?.let { nonNullCtx ->
			findViewById<CalendarButton>(R.id.calendarButtonTo).apply {
				setOnDateClickCListener { showDatePicker(nonNullCtx) }
			}

			findViewById<CalendarButton>(R.id.calendarButtonFrom).apply {
				setOnDateClickCListener { showDatePicker(nonNullCtx) }
			}
		}
	}

	fun setOnRequestListener(listener: (from: ZonedDateTime, to: ZonedDateTime, reason: String) -> Unit) {
		findViewById<TextIconButton>(R.id.buttonSendRequest).setOnClickListener(SearchClickListener(this, listener))
	}

}
