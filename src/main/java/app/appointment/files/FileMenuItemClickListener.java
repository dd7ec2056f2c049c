/*
 * Menu-item listener for FileMenu that maps the selected entry to one of five optional file
 * actions held by the menu's FileMenuActions and runs it. Titles are compared in order against
 * localized strings from the menu's context; the first match wins and the rest are skipped.
 */
package app.appointment.files;

import android.content.Context;
import android.view.MenuItem;
import android.widget.PopupMenu;

import app.common.StringUtils;

import com.evteren.fieldserviceapp.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FileMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final FileMenu owner;

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        FileMenu menu = owner;
        Intrinsics.checkNotNullParameter(menu, "this$0");
        Context context = menu.getContext();
        // A null item yields a null title, which matches no string and falls through to the final
        // branch.
        CharSequence title = item == null ? null : item.getTitle();
        // Menu entries are matched by their displayed title
        if (Intrinsics.areEqual(title, context.getString(R.string.appointment_details_files_menu_view))) {
            // Each action is read at click time and may be null; a null action means the entry
            // does nothing.
            Function0<Unit> previewAction = menu.getFileMenuActions().getOnFilePreview();
            if (previewAction != null) {
                previewAction.invoke();
            }
        } else if (Intrinsics.areEqual(title, context.getString(R.string.appointment_details_files_menu_download))) {
            Function0<Unit> downloadAction = menu.getFileMenuActions().getOnFileDownload();
            if (downloadAction != null) {
                downloadAction.invoke();
            }
        } else if (Intrinsics.areEqual(title, context.getString(R.string.appointment_details_files_menu_upload_now))) {
            // Upload, remove-local and delete follow the same read, null-check and invoke steps.
            Function0<Unit> uploadAction = menu.getFileMenuActions().getOnFileUpload();
            if (uploadAction != null) {
                uploadAction.invoke();
            }
        } else if (Intrinsics.areEqual(title, context.getString(R.string.appointment_details_files_menu_remove_local))) {
            Function0<Unit> removeLocalAction = menu.getFileMenuActions().getOnRemoveLocalCopy();
            if (removeLocalAction != null) {
                removeLocalAction.invoke();
            }
        } else if (Intrinsics.areEqual(title, context.getString(R.string.appointment_details_files_menu_delete))) {
            Function0<Unit> deleteAction = menu.getFileMenuActions().getOnDeleteAllResources();
            if (deleteAction != null) {
                deleteAction.invoke();
            }
        } else {
            int unset = StringUtils.UNSET;
        }

        // Always returns true, reporting the click as consumed even when no title matched or the
        // action was null.
        return true;
    }

    public FileMenuItemClickListener(FileMenu owner) {
        this.owner = owner;
    }
}
