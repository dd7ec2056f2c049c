/*
 * A no-argument callback that forwards to one of five optional handlers on the FileItemView held
 * in owner, chosen by switchIndex: 0 preview, 1 upload, 2 download, 3 remove local copy, 4 delete
 * all resources. Each case reads its handler at invoke time, does nothing when it is null, and
 * returns Unit.
 */
package unnamed;

import app.appointment.details.pager.FileItemView;
import com.evteren.commonDomain.entity.task.FileHeader;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FileCallbackAction extends Lambda implements Function0 {
    public FileCallbackAction(int switchIndex, Object owner) {
        super(0);
        this.switchIndex = switchIndex;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Handlers are fetched on every call, so a handler set on the view after this action was
        // built still takes effect.
        switch(switchIndex) {
            case 0:
                Function1<String, Unit> onFilePreview = ((FileItemView)owner).getOnFilePreview();
                if (onFilePreview != null) {
                    // Only the preview case passes a string, the header's local file path; the
                    // other four pass the whole FileHeader.
                    onFilePreview.invoke(((FileItemView)owner).getFileHeader().getFileLocalPath());
                }

                return Unit.INSTANCE;
            case 1:
                Function1<FileHeader, Unit> onFileUpload = ((FileItemView)owner).getOnFileUpload();
                if (onFileUpload != null) {
                    onFileUpload.invoke(((FileItemView)owner).getFileHeader());
                }

                return Unit.INSTANCE;
            case 2:
                Function1<FileHeader, Unit> onFileDownload = ((FileItemView)owner).getOnFileDownload();
                if (onFileDownload != null) {
                    onFileDownload.invoke(((FileItemView)owner).getFileHeader());
                }

                return Unit.INSTANCE;
            case 3:
                Function1<FileHeader, Unit> onRemoveLocalCopy = ((FileItemView)owner).getOnRemoveLocalCopy();
                if (onRemoveLocalCopy != null) {
                    onRemoveLocalCopy.invoke(((FileItemView)owner).getFileHeader());
                }

                return Unit.INSTANCE;
            case 4:
                Function1<FileHeader, Unit> onDeleteAllResources = ((FileItemView)owner).getOnDeleteAllResources();
                if (onDeleteAllResources != null) {
                    onDeleteAllResources.invoke(((FileItemView)owner).getFileHeader());
                }

                return Unit.INSTANCE;
            default:
                // Indices outside 0 to 4 throw a NullPointerException.
                throw null;
        }

    }

    public final int switchIndex;
    public final Object owner;
}
