/*
 * A notice dialog built in its constructor. Its confirm text only dismisses it, and it reports
 * nothing back to the caller.
 */
package app.ui.appointment.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.evteren.fieldserviceapp.R

class NotReachedAppointmentDialog(
    context: Context,
    themeResId: Int,
) : AlertDialog(context, themeResId) {

    init {
        val view = View.inflate(context, R.layout.task_details_dialog_not_reached_appointment, null)
        view.findViewById<TextView>(R.id.textConfirm).setOnClickListener {
            dismiss()
        }
        this.setView(view)
    }
}
