/*
 * Warns that parts were not returned and offers to return them later. It is built in the
 * constructor from the shared base alert layout. The first option button runs the returnPartsLater
 * callback and then dismisses. The outlined button, labelled cancel, only dismisses.
 */
package app.ui.appointment.dialog

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import app.common.util.getString
import app.ui.binding3.BaseAlertDialogBinding
import app.ui.extensions.showView
import com.evteren.fieldserviceapp.R

class ReturnPartsLaterDialog(
    @JvmField val returnPartsLater: () -> Unit,
    context: Context,
    themeResId: Int,
) : AlertDialog(context, themeResId) {

    init {
        with (BaseAlertDialogBinding.inflate(LayoutInflater.from(context))) {
            textDialogTitle.text = getString(R.string.parts_not_returned)
            textDialogDescription.text = getString(R.string.parts_not_returned_description)
            with (buttonOption1) {
                showView()
                text = getString(R.string.return_parts_later)
                setOnClickListener {
                    // The callback runs before dismiss, while the dialog is still showing.
                    returnPartsLater.invoke()
                    dismiss()
                }
            }
            with (buttonDismissOutlined) {
                showView()
                setOnClickListener {
                    dismiss()
                }
                text = getString(R.string.cancel)
            }
            setView(root)
        }
    }
}
