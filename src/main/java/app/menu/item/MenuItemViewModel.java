/*
 * Epoxy model that renders one menu row as a MenuItemView built in code, carrying a text resource,
 * an image resource and a click listener. Setters call onMutation before writing, so Epoxy can
 * reject changes after the model is added. addTo records the model's state so that handlePreBind
 * and handlePostBind can detect later changes. On a rebind, only the attributes that differ from
 * the previously bound model are pushed to the view.
 */
package app.menu.item;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class MenuItemViewModel extends EpoxyModel implements GeneratedModel, MenuItemModelBuilder {

    /**
     * text and image_Int are passed unchanged to setText and setImage, and they stay 0 until a
     * setter runs.
     */
    public int text = 0;
    public int image_Int = 0;
    public View.OnClickListener itemClickListener = null;

    @Override
    public void bind(Object obj) {
        MenuItemView menuItemView = (MenuItemView) obj;
        menuItemView.setText(this.text);
        menuItemView.setImage(this.image_Int);
        menuItemView.setOnClickListener(this.itemClickListener);
    }

    @Override
    public void bind(Object obj, EpoxyModel epoxyModel) {
        MenuItemView menuItemView = (MenuItemView) obj;
        if (!(epoxyModel instanceof MenuItemViewModel)) {
            menuItemView.setText(this.text);
            menuItemView.setImage(this.image_Int);
            menuItemView.setOnClickListener(this.itemClickListener);
            return;
        }
        MenuItemViewModel menuItemViewModel = (MenuItemViewModel) epoxyModel;
        int text = this.text;
        if (text != menuItemViewModel.text) {
            menuItemView.setText(text);
        }
        int image = this.image_Int;
        if (image != menuItemViewModel.image_Int) {
            menuItemView.setImage(image);
        }
        // Listeners are compared only by whether they are null, so replacing one non-null listener
        // with another leaves the view's existing listener in place.
        if ((this.itemClickListener == null) != (menuItemViewModel.itemClickListener == null)) {
            menuItemView.setOnClickListener(this.itemClickListener);
        }
    }

    @Override
    public View buildView(ViewGroup viewGroup) {
        MenuItemView menuItemView = new MenuItemView(viewGroup.getContext());
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the row fills the width and takes the
        // height its content needs.
        menuItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return menuItemView;
    }

    @Override
    public int getDefaultLayout() {
        // The view comes from buildView, so there is no layout resource to report, and asking for
        // one throws.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public MenuItemViewModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public int getSpanSize(int spanCount, int position, int itemCount) {
        // Returning the full span count makes the row take a whole line in a grid layout.
        return spanCount;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    /**
     * Clearing the listener when the view is recycled stops it from keeping this model's click
     * handler.
     */
    @Override
    public void unbind(Object obj) {
        ((MenuItemView) obj).setOnClickListener((View.OnClickListener) null);
    }

    public MenuItemViewModel id(Number... ids) {
        super.id(ids);
        return this;
    }

    public MenuItemModelBuilder setImage(int image) {
        onMutation();
        this.image_Int = image;
        return this;
    }

    public MenuItemModelBuilder setItemClickListener(View.OnClickListener onClickListener) {
        onMutation();
        this.itemClickListener = onClickListener;
        return this;
    }

    /**
     * The unprefixed text, image and itemClickListener methods forward to the setters but return
     * this model type, which allows chained calls.
     */
    public MenuItemViewModel text(int text) {
        setText(text);
        return this;
    }

    public MenuItemViewModel image(int image) {
        setImage(image);
        return this;
    }

    public MenuItemViewModel itemClickListener(View.OnClickListener onClickListener) {
        setItemClickListener(onClickListener);
        return this;
    }

    public MenuItemModelBuilder setText(int text) {
        onMutation();
        this.text = text;
        return this;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MenuItemViewModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        MenuItemViewModel menuItemViewModel = (MenuItemViewModel) obj;
        if (this.text != menuItemViewModel.text) {
            return false;
        }
        if (this.image_Int != menuItemViewModel.image_Int) {
            return false;
        }
        return (this.itemClickListener == null) == (menuItemViewModel.itemClickListener == null);
    }

    @Override
    public void handlePostBind(Object obj, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public int hashCode() {
        // The zero terms drop out, leaving 31^7 times the super hash, plus 961 times text, plus 31
        // times image, plus 1 if a listener is set. With a super hash of 0, text 2, image 3 and a
        // listener, that is 1922 + 93 + 1 = 2016. The arithmetic wraps on int overflow.
        return (((((((((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0) * 31) + this.text) * 31) + this.image_Int) * 31) + (this.itemClickListener != null ? 1 : 0);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("MenuItemViewModel_{text_Int=");
        builder.append(this.text);
        builder.append(", image_Int=");
        builder.append(this.image_Int);
        builder.append(", itemClickListener_OnClickListener=");
        builder.append(this.itemClickListener);
        builder.append("}");
        builder.append(super.toString());
        return builder.toString();
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }
}
