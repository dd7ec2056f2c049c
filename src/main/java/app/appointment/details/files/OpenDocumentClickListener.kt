/*
 * Click listener that opens the system document picker from the given FilesFragment, restricted to
 * the MIME types listed in MimeType.
 */
package app.appointment.details.files

import android.content.Intent
import android.view.View
import app.appointment.button.MimeType
import com.evteren.appointment.ui.details.pager.files.FilesFragment

class OpenDocumentClickListener(private val fragment: FilesFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.apply {
            Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                // The wildcard type is required together with EXTRA_MIME_TYPES, which then narrows
                // the choice to the listed types.
                type = "*/*"
                putExtra(Intent.EXTRA_MIME_TYPES, MimeType.values().map { it.mimeType }.toTypedArray())
                // Assignment replaces any earlier flags instead of adding to them.
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            }.also {
                // 44 is the request code of the document picker
                startActivityForResult(it, 44)
            }
        }
    }
}
