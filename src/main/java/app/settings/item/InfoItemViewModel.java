package app.settings.item;

import android.view.View;
import android.view.ViewGroup;

import b.c.a.k0;
import b.c.a.n;
import b.c.a.s;
import b.c.a.w;
import b.c.a.x;

import java.util.BitSet;

/**
 * Model for an InfoItemView with label and detail text. The label must be set before the model is
 * added, while the detail is optional.
 */
public class InfoItemViewModel extends s implements x, InfoItemModelBuilder {

    /**
     * Bit 1 records that setLabelText was called; y checks it.
     */
    public final BitSet requiredFields_BitSet = new BitSet(2);
    /**
     * Both holders start as non-null objects. The setters here change their contents but never
     * replace them.
     */
    public k0 detailText_StringAttributeData = new k0((CharSequence) null);
    public k0 labelText_StringAttributeData = new k0();

    @Override
    public void A(Object obj) {
        bindViewText((InfoItemView) obj);
    }

    @Override
    public void B(Object obj, s epoxyModel) {
        InfoItemView infoActionItemView = (InfoItemView) obj;
        if (!(epoxyModel instanceof InfoItemViewModel)) {
            bindViewText(infoActionItemView);
            return;
        }
        InfoItemViewModel infoActionItemViewModel = (InfoItemViewModel) epoxyModel;
        // Each text holder is compared with equals, and text is resolved through c with the view's
        // context only when it differs.
        k0 stringAttributeData = this.detailText_StringAttributeData;
        if (stringAttributeData != null) {
            if (!stringAttributeData.equals(infoActionItemViewModel.detailText_StringAttributeData)) {
                infoActionItemView.setDetailText(this.detailText_StringAttributeData.c(infoActionItemView.getContext()));
            }
        } else if (infoActionItemViewModel.detailText_StringAttributeData != null) {
            infoActionItemView.setDetailText(this.detailText_StringAttributeData.c(infoActionItemView.getContext()));
        }
        k0 stringAttributeData2 = this.labelText_StringAttributeData;
        if (stringAttributeData2 != null) {
            if (!stringAttributeData2.equals(infoActionItemViewModel.labelText_StringAttributeData)) {
                infoActionItemView.setLabelText(this.labelText_StringAttributeData.c(infoActionItemView.getContext()));
            }
        } else if (infoActionItemViewModel.labelText_StringAttributeData != null) {
            infoActionItemView.setLabelText(this.labelText_StringAttributeData.c(infoActionItemView.getContext()));
        }
    }

    @Override
    public View D(ViewGroup viewGroup) {
        InfoItemView infoActionItemView = new InfoItemView(viewGroup.getContext());
        infoActionItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return infoActionItemView;
    }

    @Override
    public int E() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public s H(long id) {
        super.H(id);
        return this;
    }

    @Override
    public int F(int spanCount, int position, int itemCount) {
        return spanCount;
    }

    @Override
    public int G() {
        return 0;
    }

    /**
     * Nothing to unbind, because this model gives the view no listener.
     */
    @Override
    public void P(Object obj) {
        InfoItemView infoActionItemView = (InfoItemView) obj;
    }

    public void bindViewText(InfoItemView infoActionItemView) {
        infoActionItemView.setDetailText(this.detailText_StringAttributeData.c(infoActionItemView.getContext()));

        infoActionItemView.setLabelText(this.labelText_StringAttributeData.c(infoActionItemView.getContext()));
    }

    public InfoItemModelBuilder id(Number[] ids) {
        J(ids);
        return this;
    }

    /**
     * Accepts null and marks no required field, so the detail may stay unset.
     */
    public InfoItemModelBuilder setDetailText(CharSequence charSequence) {
        M();
        this.detailText_StringAttributeData.c = charSequence;
        this.detailText_StringAttributeData.d = 0;
        return this;
    }

    public InfoItemModelBuilder setLabelText(CharSequence charSequence) {
        M();
        // The bit is set before the null check, so a null label throws IllegalArgumentException
        // but still counts as set.
        this.requiredFields_BitSet.set(1);
        if (charSequence != null) {
            this.labelText_StringAttributeData.c = charSequence;
            this.labelText_StringAttributeData.d = 0;
            return this;
        }
        throw new IllegalArgumentException("labelText cannot be null");
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof InfoItemViewModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        InfoItemViewModel infoActionItemViewModel = (InfoItemViewModel) obj;
        k0 stringAttributeData = this.detailText_StringAttributeData;
        if (stringAttributeData != null) {
            if (!stringAttributeData.equals(infoActionItemViewModel.detailText_StringAttributeData)) {
                return false;
            }
        } else if (infoActionItemViewModel.detailText_StringAttributeData != null) {
            return false;
        }
        k0 stringAttributeData2 = this.labelText_StringAttributeData;
        if (stringAttributeData2 != null) {
            if (!stringAttributeData2.equals(infoActionItemViewModel.labelText_StringAttributeData)) {
                return false;
            }
        } else if (infoActionItemViewModel.labelText_StringAttributeData != null) {
            return false;
        }
        return true;
    }

    @Override
    public void g(Object obj, int position) {
        Q("The model was changed during the bind call.", position);
    }

    public int hashCode() {
        int hashCode = super.hashCode() * 31;
        k0 stringAttributeData = this.detailText_StringAttributeData;
        // Four fixed zero terms, then the detail and label hashes, in the same order equals
        // compares them.
        int hashCode2 = (((((hashCode + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + (stringAttributeData != null ? stringAttributeData.hashCode() : 0)) * 31;
        k0 stringAttributeData2 = this.labelText_StringAttributeData;
        return hashCode2 + (stringAttributeData2 != null ? stringAttributeData2.hashCode() : 0);
    }

    @Override
    public void t(w epoxyViewHolder, Object obj, int position) {
        Q("The model was changed between being added to the controller and being bound.", position);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("InfoItemViewModel_{detailText_StringAttributeData=");
        builder.append(this.detailText_StringAttributeData);
        builder.append(", labelText_StringAttributeData=");
        builder.append(this.labelText_StringAttributeData);
        builder.append("}");
        builder.append(super.toString());
        return builder.toString();
    }

    @Override
    public void y(n epoxyController) {
        epoxyController.addInternal(this);
        z(epoxyController);
        // The check runs after the model is added to the controller, so a missing label throws
        // only after the add.
        if (!this.requiredFields_BitSet.get(1)) {
            throw new IllegalStateException("A value is required for setLabelText");
        }
    }
}
