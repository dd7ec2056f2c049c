/*
 * An alert dialog built on the shared base layout that sets the title and description for
 * unconfirmed parts and shows two buttons, "view parts" and "cancel"; viewParts is held as a
 * public field for the listener objects that receive this dialog.
 */
package app.ui.appointment.dialog

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import app.common.util.getString
import app.ui.binding3.BaseAlertDialogBinding
import app.ui.extensions.showView
import com.evteren.fieldserviceapp.R

class UnconfirmedPartsDialog(
    @JvmField val viewParts: () -> Unit,
    context: Context,
    themeResId: Int
) : AlertDialog(context, themeResId) {

    init {
        val binding = BaseAlertDialogBinding.inflate(LayoutInflater.from(context))

        binding.textDialogTitle.text = binding.getString(R.string.unconfirmed_parts)
        binding.textDialogDescription.text = binding.getString(R.string.unconfirmed_parts_description)

        // Configurar el botón de ver repuestos
        binding.buttonOption1.apply {
            // The option button is shown explicitly by showView before its label and listener are
            // set.
            showView()
            text = binding.getString(R.string.view_parts)
            setOnClickListener(DialogCancelInvokeListener(this@UnconfirmedPartsDialog))
        }

        // Configurar el botón de descartar
        binding.buttonDismissOutlined.apply {
            // The outlined dismiss button is shown explicitly by showView in the same way,
            // labelled cancel.
            showView()
            text = binding.getString(R.string.cancel)
            setOnClickListener(DialogDismissEleventhListener(this@UnconfirmedPartsDialog))
        }

        // Establecer la vista para el diálogo
        setView(binding.root)
    }
}
