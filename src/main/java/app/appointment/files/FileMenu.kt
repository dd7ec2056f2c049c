/*
 * A popup menu anchored to a file row's button that opens when the button is clicked.
 * showActionsFor clears the menu, adds each action listed for the status with its list index as
 * item id, and sets the item click listener again.
 */
package app.appointment.files

import android.content.Context
import android.widget.PopupMenu
import androidx.appcompat.widget.AppCompatImageButton
import app.common.SyncState

class FileMenu(
    menuButton: AppCompatImageButton,
    gravity: Int,
    val context: Context,
    val fileMenuActions: FileMenuActions
) : PopupMenu(context, menuButton, gravity) {

    init {
        menuButton.setOnClickListener(FileMenuClickListener(this))
    }

    fun showActionsFor(fileStatus: SyncState) {
        menu.clear()
        actionsByStatus[fileStatus]?.forEachIndexed { id, it ->
            menu.add(0, id, 0, it.labelRes)
        }
        setOnMenuItemClickListener(FileMenuItemClickListener(this))
    }

}
