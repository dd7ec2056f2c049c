/*
 * A two-choice dialog for starting a task. onCreate inflates the layout and registers two tap
 * handlers. Each handler calls one of the two supplied callbacks and then dismisses.
 */
package app.ui.appointment.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.evteren.fieldserviceapp.R

class StartTaskDialog(
    context: Context,
    themeResId: Int,
    @JvmField val onConfirmListener: () -> Unit,
    @JvmField val onDeclineListener: () -> Unit,
) : AlertDialog(context, themeResId) {

    override fun onCreate(savedInstanceState: Bundle?) {
        val view = LayoutInflater.from(this.context).inflate(R.layout.appointment_details_dialog_start_task, null)
        confirm(view)
        cancel(view)
        // Setting the view before super.onCreate lets the base dialog include it when it builds
        // its content.
        this.setView(view)
        super.onCreate(savedInstanceState)
    }

    private fun confirm(view: View) {
        view.findViewById<TextView>(R.id.textCancel).setOnClickListener {
            onConfirmListener.invoke()
            dismiss()
        }
    }

    private fun cancel(view: View) {
        view.findViewById<TextView>(R.id.textConfirm).setOnClickListener {
            onDeclineListener.invoke()
            dismiss()
        }
    }
}
