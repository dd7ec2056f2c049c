/*
 * Lists the actions a file menu can offer, each tied to the string resource that showActionsFor
 * uses as its label.
 */
package app.appointment.files

import com.evteren.fieldserviceapp.R

enum class FileMenuItem(val labelRes: Int) {
    DOWNLOAD(R.string.appointment_details_files_menu_download),
    VIEW(R.string.appointment_details_files_menu_view),
    UPLOAD_NOW(R.string.appointment_details_files_menu_upload_now),
    DELETE(R.string.appointment_details_files_menu_delete),
    REMOVE_LOCAL_COPY(R.string.appointment_details_files_menu_remove_local)
}
