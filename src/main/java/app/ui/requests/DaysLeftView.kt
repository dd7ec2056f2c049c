/*
 * A layout-inflated view that shows how many days are left: setDaysLeft writes the number and a
 * label built from the current year, and it looks both text views up again on every call.
 */
package app.ui.requests

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.util.formatTime
import com.evteren.fieldserviceapp.R
import java.time.ZonedDateTime

internal class DaysLeftView(context: Context?) : ConstraintLayout(context, null, 0) {

    init {
        inflate(context, R.layout.vacation_item_days_left, this)
    }

    fun setDaysLeft(days: Int) {
        findViewById<AppCompatTextView>(R.id.textDaysAmount).text = days.toString()
        findViewById<AppCompatTextView>(R.id.textDaysLeft).text = context.getString(
			R.string.profile_days_left,
			ZonedDateTime.now().formatTime("yyyy")
		)
    }
}
