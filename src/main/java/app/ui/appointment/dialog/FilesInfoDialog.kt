/*
 * An information dialog about files, built in its constructor from the shared base alert layout.
 * It reveals the dismiss button and sets the title. The description states the maximum file size
 * in megabytes.
 */
package app.ui.appointment.dialog

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import app.common.util.getString
import app.ui.binding3.BaseAlertDialogBinding
import app.ui.extensions.showView
import com.evteren.fieldserviceapp.R
import java.util.Locale

class FilesInfoDialog(
    context: Context,
    themeResId: Int,
) : AlertDialog(context, themeResId) {

    init {
        with (BaseAlertDialogBinding.inflate(LayoutInflater.from(context))) {
            with (buttonDismiss) {
                showView()
                setOnClickListener { dismiss() }
                text = getString(R.string.appointment_details_files_dialog_dismiss)
            }
            textDialogTitle.text = getString(R.string.appointment_details_files_dialog_title)
            // Maximum file size in bytes, shown in MB with one decimal
            textDialogDescription.text = "${getString(R.string.appointment_details_files_dialog_size_info)} ${String.format(Locale.US, "%.1f", 26214400L.toDouble() / (1024 * 1024)).toDouble()} MB"
            setView(root)
        }
    }
}
