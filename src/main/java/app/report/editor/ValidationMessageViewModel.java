/*
 * Describes one full-width message row for an Epoxy list that holds a label and a showAsError
 * flag. Epoxy builds an ErrorTextView in code and binds both fields to it, either all at once or
 * only those changed since the previous model. handlePostBind writes the label into the second
 * text view and colours it with the view's errorColor or hintColor. addTo throws unless setLabel
 * was called.
 */
package app.report.editor;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.binding.TwoTextBinding;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

/**
 * Model for a validation message shown in normal or error color.
 */
public class ValidationMessageViewModel extends EpoxyModel
    implements GeneratedModel, ValidationMessageViewModelBuilder { 
  /**
   * Only bit 0 is used, and it is set by setLabel and checked in addTo.
   */
  public final BitSet setFlags = new BitSet(2);
  public String label;
  /**
   * Chooses between the view's error colour and its hint colour when the row is drawn.
   */
  public boolean showAsError = false;

  /**
   * Copies both fields onto the view unconditionally, for a first bind or when the previous model
   * is of another type.
   */
  protected void applyFields(ErrorTextView object) {
    object.setLabel(label);
    object.setShowAsError(showAsError);
  }

  @Override
  public void bind(Object object) {
    applyFields((ErrorTextView) object);
  }

  @Override
  public void bind(Object object, EpoxyModel previousModel) {
    ErrorTextView typedObject = (ErrorTextView) object;
    if (!(previousModel instanceof ValidationMessageViewModel)) {
      applyFields(typedObject);
      return;
    }
    ValidationMessageViewModel that = (ValidationMessageViewModel) previousModel;
    // Each field is pushed only when it differs from the previous model's; the label uses a
    // null-safe equals.
    if ((label != null ? !label.equals(that.label) : that.label != null)) {
      typedObject.setLabel(label);
    }
    if (showAsError != that.showAsError) {
      typedObject.setShowAsError(showAsError);
    }
  }

  @Override
  public View buildView(ViewGroup parent) {
    ErrorTextView view = new ErrorTextView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, 
        ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public int getDefaultLayout() {
    // buildView creates the view in code, so no layout resource exists and this always throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");           
    }

  @Override
  public EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public void unbind(Object object) {
    // The row holds no callback, so nothing needs to be detached when the view is released.
    ErrorTextView typedObject = (ErrorTextView) object;

  }

  /**
   * Sets the label, which is required before the model is added to a controller.
   */
  public ValidationMessageViewModelBuilder setLabel(String label) {
    if (label == null) {
      throw new IllegalArgumentException("label cannot be null");
    }
    // Bit 0 lets addTo confirm the label was supplied. onMutation lets Epoxy detect changes made
    // after the model was added.
    setFlags.set(0);
    onMutation();
    this.label = label;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ValidationMessageViewModel)) return false;
    if (!super.equals(o)) return false;
    ValidationMessageViewModel that = (ValidationMessageViewModel) o;
    if ((this.label != null ? !this.label.equals(that.label) : that.label != null)) return false;
    if (this.showAsError != that.showAsError) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // The four zero terms only multiply the running hash by 31 before the label and flag are mixed
    // in.
    result = 31 * result + (0);
    result = 31 * result + (0);
    result = 31 * result + (0);
    result = 31 * result + (0);
    result = 31 * result + (label != null ? label.hashCode() : 0);
    result = 31 * result + (showAsError ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ValidationMessageViewModel_{"
        + "label_String=" + label
        + ", showAsError_Boolean=" + showAsError
        + "}" + super.toString();
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // Returning spanCount makes the row fill the full width of a grid.
    return spanCount;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The label check runs only after the model has been handed to the controller, so a missing
    // label surfaces as an IllegalStateException from this call.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!setFlags.get(0)) {
      throw new IllegalStateException("A value is required for setLabel");
    }
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder input, Object object, int position) {
    ErrorTextView _view = (ErrorTextView) object;
    this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(Object object, int position) {
    ErrorTextView _view = (ErrorTextView) object;
    this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    TwoTextBinding binding = _view.binding;
    // The text and colour are read from the view's getters, so they reflect what bind just set on
    // the view.
    binding.secondText.setText(_view.getLabel());
    TextView labelView = binding.secondText;
    if (_view.getShowAsError()) {
      labelView.setTextColor(_view.errorColor);
    } else {
      labelView.setTextColor(_view.hintColor);
    }
  }

    /**
     * Optional, so it sets no flag and only reports the change through onMutation.
     */
    public ValidationMessageViewModel showAsError(boolean showAsError) {
        onMutation();
        this.showAsError = showAsError;
        return this;
    }
}
