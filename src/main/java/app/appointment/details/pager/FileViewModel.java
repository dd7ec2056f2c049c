/*
 * Epoxy list model that renders one file entry in a FileItemView built in code and wires five
 * optional callbacks into it. Callers chain fileHeader() and the callback setters, and each setter
 * calls onMutation() before writing. The file header is mandatory, and addTo() throws if it was
 * never set. When Epoxy rebinds a recycled view, bind(Object, EpoxyModel) pushes only what differs
 * from the previous model, and unbind() clears the callbacks. equals() and hashCode() use the
 * header's value but only whether each callback is null.
 */
package app.appointment.details.pager;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import com.evteren.commonDomain.entity.task.FileHeader;

import kotlin.Unit;

import java.util.BitSet;
import java.util.Objects;

import kotlin.jvm.functions.Function1;

public class FileViewModel extends EpoxyModel implements GeneratedModel {
    /**
     * Bit 0 records that fileHeader() has been called; nothing ever clears it.
     */
    public final BitSet changedProperties;
    /**
     * Stays null until fileHeader() is called; that setter refuses null, so once set it is never
     * null again.
     */
    public FileHeader fileHeader;
    /**
     * These five callbacks are optional and default to null; each is handed to the matching
     * FileItemView setter on bind.
     */
    public Function1<? super FileHeader, Unit> onFileDownload;
    public Function1<? super FileHeader, Unit> onFileUpload;
    public Function1<? super String, Unit> onFilePreview;
    public Function1<? super FileHeader, Unit> onRemoveLocalCopy;
    public Function1<? super FileHeader, Unit> onDeleteAllResources;

    public FileViewModel() {
        // Six bits are reserved, but only bit 0 is ever checked, in addTo().
        this.changedProperties = new BitSet(6);
        this.onFileDownload = (Function1)null;
        this.onFileUpload = (Function1)null;
        this.onFilePreview = (Function1)null;
        this.onRemoveLocalCopy = (Function1)null;
        this.onDeleteAllResources = (Function1)null;
    }

    @Override
    public void bind(Object object) {
        bind((FileItemView) object);
    }

    public void bind(FileItemView item) {
        // Sets the header first, then every callback, so each handler on a recycled view is
        // overwritten with this model's value, null included.
        item.bind(this.fileHeader);
        item.setOnFilePreview(this.onFilePreview);
        item.setOnDeleteAllResources(this.onDeleteAllResources);
        item.setOnFileDownload(this.onFileDownload);
        item.setOnFileUpload(this.onFileUpload);
        item.setOnRemoveLocalCopy(this.onRemoveLocalCopy);
    }

    @Override
    public void bind(Object object, EpoxyModel previousModel) {
        FileItemView fileView = (FileItemView) object;
        // Without a FileViewModel to diff against, everything is bound in full.
        if (!(previousModel instanceof FileViewModel)) {
            this.bind(fileView);
        } else {
            FileViewModel that = (FileViewModel) previousModel;
            FileHeader fileHeader = this.fileHeader;
            // The header is rebound only when it differs by equals(); two null headers count as
            // equal.
            if (fileHeader != null ? !fileHeader.equals(that.fileHeader) : that.fileHeader != null) {
                fileView.bind(this.fileHeader);
            }

            // Callbacks are compared only by nullness, so swapping one non-null callback for
            // another non-null one leaves the view's existing handler in place.
            if ((this.onFilePreview == null) != (that.onFilePreview == null)) {
                fileView.setOnFilePreview(this.onFilePreview);
            }

            if ((this.onDeleteAllResources == null) != (that.onDeleteAllResources == null)) {
                fileView.setOnDeleteAllResources(this.onDeleteAllResources);
            }

            if ((this.onFileDownload == null) != (that.onFileDownload == null)) {
                fileView.setOnFileDownload(this.onFileDownload);
            }

            if ((this.onFileUpload == null) != (that.onFileUpload == null)) {
                fileView.setOnFileUpload(this.onFileUpload);
            }

            if ((this.onRemoveLocalCopy == null) != (that.onRemoveLocalCopy == null)) {
                fileView.setOnRemoveLocalCopy(this.onRemoveLocalCopy);
            }
        }

    }

    @Override
    public void unbind(Object object) {
        FileItemView view = (FileItemView) object;
        // Only the callbacks are cleared; the header shown by the view is left as it was.
        view.setOnFileDownload((Function1)null);
        view.setOnFileUpload((Function1)null);
        view.setOnFilePreview((Function1)null);
        view.setOnRemoveLocalCopy((Function1)null);
        view.setOnDeleteAllResources((Function1)null);
    }

    @Override
    public View buildView(ViewGroup viewGroup) {
        FileItemView fileItemView = new FileItemView(viewGroup.getContext());
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the row fills the list's
        // width.
        fileItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return fileItemView;
    }

    @Override
    public int getDefaultLayout() {
        // Views come from buildView(), so there is no layout resource to report.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning the full span count makes the row take a whole line in a grid.
        return totalSpanCount;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public void addTo(EpoxyController controller) {
        // The model is passed to the controller before the header check, so the exception fires
        // after registration.
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!this.changedProperties.get(0)) {
            throw new IllegalStateException("A value is required for updateFileHolder");
        }
    }

    @Override
    public EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public void handlePostBind(Object object, int position) {
        FileItemView view = (FileItemView) object;
        // Throws with this message if the model was mutated while Epoxy was binding it.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, Object object, int position) {
        FileItemView view = (FileItemView) object;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public String toString() {
        return "FileViewModel_{updateFileHolder_FileHeader=" + this.fileHeader + "}" + super.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof FileViewModel)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            FileViewModel that = (FileViewModel)o;
            Objects.requireNonNull(that);
            if (this.fileHeader != null) {
                if (!this.fileHeader.equals(that.fileHeader)) {
                    return false;
                }
            } else if (that.fileHeader != null) {
                return false;
            }

            // Callbacks match when both are null or both are non-null, mirroring the 1-or-0 terms
            // in hashCode().
            if ((this.onFileDownload == null) != (that.onFileDownload == null)) {
                return false;
            } else if ((this.onFileUpload == null) != (that.onFileUpload == null)) {
                return false;
            } else if ((this.onFilePreview == null) != (that.onFilePreview == null)) {
                return false;
            } else if ((this.onRemoveLocalCopy == null) != (that.onRemoveLocalCopy == null)) {
                return false;
            } else {
                return (this.onDeleteAllResources == null) == (that.onDeleteAllResources == null);
            }
        }
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // The four zero terms only scale the result. With super.hashCode() equal to 1, the result
        // is 31^4 = 923521 before the header is mixed in, and int overflow wraps silently.
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (this.fileHeader != null ? this.fileHeader.hashCode() : 0);
        // Each callback adds 1 when present and 0 when null, keeping hashCode() consistent with
        // equals().
        result = 31 * result + (this.onFileDownload != null ? 1 : 0);
        result = 31 * result + (this.onFileUpload != null ? 1 : 0);
        result = 31 * result + (this.onFilePreview != null ? 1 : 0);
        result = 31 * result + (this.onRemoveLocalCopy != null ? 1 : 0);
        result = 31 * result + (this.onDeleteAllResources != null ? 1 : 0);
        return result;
    }

    public FileViewModel fileHeader(FileHeader fileHeader) {
        // A null header is rejected before bit 0 is set, so the addTo() check can only pass with a
        // real header.
        if (fileHeader == null) {
            throw new IllegalArgumentException("fileHeader cannot be null");
        }
        this.changedProperties.set(0);
        // onMutation() runs before the write so Epoxy's debug validation can flag changes made
        // after the model was added.
        onMutation();
        this.fileHeader = fileHeader;
        return this;
    }

    public FileViewModel onFileUpload(Function1<? super FileHeader, Unit> onFileUpload) {
        // Unlike fileHeader(), the callback setters accept null and mark no bit, so addTo()
        // requires none of them.
        onMutation();
        this.onFileUpload = onFileUpload;
        return this;
    }

    public FileViewModel onFileDownload(Function1<? super FileHeader, Unit> onFileDownload) {
        onMutation();
        this.onFileDownload = onFileDownload;
        return this;
    }

    public FileViewModel onFilePreview(Function1<? super String, Unit> onFilePreview) {
        onMutation();
        this.onFilePreview = onFilePreview;
        return this;
    }

    public FileViewModel onRemoveLocalCopy(Function1<? super FileHeader, Unit> onRemoveLocalCopy) {
        onMutation();
        this.onRemoveLocalCopy = onRemoveLocalCopy;
        return this;
    }

    public FileViewModel onDeleteAllResources(Function1<? super FileHeader, Unit> onDeleteAllResources) {
        onMutation();
        this.onDeleteAllResources = onDeleteAllResources;
        return this;
    }
}
