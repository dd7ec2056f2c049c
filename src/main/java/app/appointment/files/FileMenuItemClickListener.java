package app.appointment.files;

import android.content.Context;
import android.view.MenuItem;
import android.widget.PopupMenu;

import app.common.StringUtils;

import com.evteren.fieldserviceapp.R;

import e.f0.c.k;
import e.y;

/**
 * Dispatches a popup menu selection to one of the five optional actions on the owning FileMenu.
 */
public final class FileMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final FileMenu owner;

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        FileMenu menu = owner;
        k.e(menu, "this$0");
        Context context = menu.context;
        CharSequence title = item == null ? null : item.getTitle();
        // Menu entries are matched by their displayed title
        if (k.a(title, context.getString(R.string.appointment_details_files_menu_view))) {
            e.f0.b.a<y> previewAction = menu.actions.onFilePreview;
            if (previewAction != null) {
                previewAction.invoke();
            }
        } else if (k.a(title, context.getString(R.string.appointment_details_files_menu_download))) {
            e.f0.b.a<y> downloadAction = menu.actions.onFileDownload;
            if (downloadAction != null) {
                downloadAction.invoke();
            }
        } else if (k.a(title, context.getString(R.string.appointment_details_files_menu_upload_now))) {
            e.f0.b.a<y> uploadAction = menu.actions.onFileUpload;
            if (uploadAction != null) {
                uploadAction.invoke();
            }
        } else if (k.a(title, context.getString(R.string.appointment_details_files_menu_remove_local))) {
            e.f0.b.a<y> removeLocalAction = menu.actions.onRemoveLocalCopy;
            if (removeLocalAction != null) {
                removeLocalAction.invoke();
            }
        } else if (k.a(title, context.getString(R.string.appointment_details_files_menu_delete))) {
            e.f0.b.a<y> deleteAction = menu.actions.onDeleteAllResources;
            if (deleteAction != null) {
                deleteAction.invoke();
            }
        } else {
            int unset = StringUtils.UNSET;
        }

        // Always returns true, so every click counts as handled, including titles that match no
        // entry.
        return true;
    }

    public FileMenuItemClickListener(FileMenu owner) {
        this.owner = owner;
    }
}
