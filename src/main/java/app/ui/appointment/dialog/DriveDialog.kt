/*
 * Confirms starting a drive to the address it shows. onCreate writes the address into the location
 * text and wires the cancel and start-drive taps. It then sets the view before the base dialog's
 * onCreate so that the view is included. Cancel only dismisses.
 */
package app.ui.appointment.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.evteren.fieldserviceapp.R

class DriveDialog(
    context: Context,
    themeResId: Int,
    val address: String,
    @JvmField val onStartDriveListener: () -> Unit,
) : AlertDialog(context, themeResId) {

    override fun onCreate(savedInstanceState: Bundle?) {
        val view = LayoutInflater.from(this.context).inflate(R.layout.appointment_home_dialog_drive, null)
        location(view)
        cancel(view)
        startDrive(view)
        this.setView(view)
        super.onCreate(savedInstanceState)
    }

    private fun startDrive(view: View) {
        view.findViewById<TextView>(R.id.textStartDrive).setOnClickListener {
            // The callback runs before dismiss, so it executes while the dialog is still showing.
            onStartDriveListener.invoke()
            dismiss()
        }
    }

    private fun cancel(view: View) {
        view.findViewById<TextView>(R.id.textCancel).setOnClickListener {
            dismiss()
        }
    }

    private fun location(view: View) {
        view.findViewById<TextView>(R.id.textLocation).text = address
    }
}
