/*
 * An alert dialog that inflates the new tasks layout and attaches listener objects, each holding
 * this dialog, to its two text buttons; both callbacks are held as public fields.
 */
package app.ui.appointment.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.evteren.fieldserviceapp.R

class NewTasksDialog(
    context: Context,
    themeResId: Int,
    @JvmField val onConfirmListener: () -> Unit,
    @JvmField val onDeclineListener: () -> Unit
) : AlertDialog(context, themeResId) {

    init {
        val view = View.inflate(context, R.layout.appointment_dialog_new_tasks_appear, null).apply {
            findViewById<TextView>(R.id.textCancel).setOnClickListener(DialogConfirmFifthListener(this@NewTasksDialog))
            findViewById<TextView>(R.id.textConfirm).setOnClickListener(DialogCancelFifthListener(this@NewTasksDialog))
        }
        setView(view)
    }

}
