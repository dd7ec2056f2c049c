/*
 * Row view for a task history entry. It inflates its layout and holds the item and a zone that
 * defaults to the system zone, but it does not write either into its views itself.
 */
package app.appointment.history

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import app.appointment.mapping.TaskHistoryItem
import com.evteren.fieldserviceapp.R
import java.time.ZoneId

class TaskHistoryItemView(context: Context) : ConstraintLayout(context, null, 0) {


    @JvmField
    var taskHistoryItem: TaskHistoryItem? = null


    var zoneId: ZoneId = ZoneId.systemDefault()

    init {
        inflate(context, R.layout.appointment_details_pager_item_history, this)
    }
}
