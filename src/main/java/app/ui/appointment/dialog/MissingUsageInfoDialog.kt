/*
 * A notice that usage information is missing, built in the constructor from the shared base alert
 * layout. It sets a title and a description and reveals the dismiss button, labelled close, which
 * only dismisses the dialog. It reports nothing back to the caller.
 */
package app.ui.appointment.dialog

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import app.common.util.getString
import app.ui.binding3.BaseAlertDialogBinding
import app.ui.extensions.showView
import com.evteren.fieldserviceapp.R

class MissingUsageInfoDialog(
    context: Context,
    themeResId: Int,
) : AlertDialog(context, themeResId) {

    init {
        with (BaseAlertDialogBinding.inflate(LayoutInflater.from(context))) {
            textDialogTitle.text = getString(R.string.missing_usage_info)
            textDialogDescription.text = getString(R.string.missing_usage_info_description)
            with (buttonDismiss) {
                showView()
                setOnClickListener { dismiss() }
                text = getString(R.string.close)
            }
            setView(root)
        }
    }
}
