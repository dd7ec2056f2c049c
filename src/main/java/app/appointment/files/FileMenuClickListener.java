package app.appointment.files;

import android.view.View;
import android.widget.PopupMenu;

import e.f0.c.k;

/**
 * Shows the FileMenu popup each time the view is clicked.
 */
public final class FileMenuClickListener implements View.OnClickListener {
    public final FileMenu popupMenu;

    @Override
    public final void onClick(View view) {
        PopupMenu popupMenu = this.popupMenu;
        k.e(popupMenu, "this$0");
        popupMenu.show();
    }

    public FileMenuClickListener(FileMenu popupMenu) {
        this.popupMenu = popupMenu;
    }
}
