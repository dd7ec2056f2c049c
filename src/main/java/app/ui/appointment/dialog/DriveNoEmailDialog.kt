/*
 * A notice dialog built in its constructor, with one action: the cancel text, which dismisses it.
 * It takes no callbacks and reports nothing back.
 */
package app.ui.appointment.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.evteren.fieldserviceapp.R

class DriveNoEmailDialog(
    context: Context,
    themeResId: Int,
) : AlertDialog(context, themeResId) {

    init {
        val view = View.inflate(context, R.layout.appointment_drive_no_email_dialog, null)
        view.findViewById<TextView>(R.id.textCancel).setOnClickListener {
            dismiss()
        }
        // The view is set in init, so it is in place before the dialog's onCreate runs.
        this.setView(view)
    }
}
