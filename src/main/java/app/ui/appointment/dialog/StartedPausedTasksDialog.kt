/*
 * A two-choice dialog built in its constructor from its own layout. Cancel runs onDeclineListener
 * and confirm runs onConfirmListener, and each then dismisses. Closing it any other way runs
 * neither callback.
 */
package app.ui.appointment.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.evteren.fieldserviceapp.R

class StartedPausedTasksDialog(
    context: Context,
    themeResId: Int,
    @JvmField val onDeclineListener: () -> Unit,
    @JvmField val onConfirmListener: () -> Unit,
) : AlertDialog(context, themeResId) {

    init {
        val view = View.inflate(context, R.layout.appointment_started_paused_tasks, null)
        view.findViewById<TextView>(R.id.textCancel).setOnClickListener {
            onDeclineListener.invoke()
            dismiss()
        }
        view.findViewById<TextView>(R.id.textConfirm).setOnClickListener {
            onConfirmListener.invoke()
            dismiss()
        }
        this.setView(view)
    }
}
