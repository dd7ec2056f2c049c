/*
 * Click listener that shows the captured FileMenu, a PopupMenu, whenever its view is clicked.
 */
package app.appointment.files;

import android.view.View;
import android.widget.PopupMenu;

import kotlin.jvm.internal.Intrinsics;

public final class FileMenuClickListener implements View.OnClickListener {
    public final FileMenu popupMenu;

    @Override
    public final void onClick(View view) {
        PopupMenu popupMenu = this.popupMenu;
        Intrinsics.checkNotNullParameter(popupMenu, "this$0");
        // show() is called on every click, with no check of whether the menu is already open.
        popupMenu.show();
    }

    public FileMenuClickListener(FileMenu popupMenu) {
        this.popupMenu = popupMenu;
    }
}
