/*
 * Asks the user to grant location access. onCreate inflates the layout, sets it before
 * super.onCreate and wires two taps. Cancel only dismisses. The settings action first calls the
 * supplied callback and then dismisses.
 */
package app.ui.appointment.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.evteren.fieldserviceapp.R

class LocationPermissionDialog(
    context: Context,
    themeResId: Int,
    @JvmField val onOpenSettingsListener: () -> Unit,
) : AlertDialog(context, themeResId) {

    override fun onCreate(savedInstanceState: Bundle?) {
        val view = View.inflate(context, R.layout.appointment_map_dialog_location, null)
        this.setView(view)
        close(view)
        goToSettings(view)
        super.onCreate(savedInstanceState)
    }

    private fun close(view: View) {
        view.findViewById<TextView>(R.id.textCancel).setOnClickListener {
            dismiss()
        }
    }

    private fun goToSettings(view: View) {
        view.findViewById<TextView>(R.id.textGoToSettings).setOnClickListener {
            // Opening the settings is left to the caller; the dialog only reports the tap.
            onOpenSettingsListener.invoke()
            dismiss()
        }
    }
}
