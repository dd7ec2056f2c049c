/*
 * Describes one full-width radio-group row for an Epoxy list. Setters store a container ID, a list
 * of ValueForSelection choices, a raw value, an editable flag and an update callback. Epoxy builds
 * a RadioGroupItemView in code and binds the fields to it, either all of them or only those
 * changed since the previous model. handlePostBind then creates one RadioButton per choice and
 * checks any button whose value equals the stored value's text. addTo throws unless setContainerID
 * and setValuesForSelection were called, and unbind detaches the callback and calls the view's
 * cancelJob.
 */
package app.report.editor;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import app.ui.binding.RadioGroupBinding;
import app.signature.presenter.TransportLogger;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.evteren.reporting.editor.entity.ValueForSelection;

import java.util.BitSet;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.StringCompanionObject;

/**
 * Model for a group of radio buttons.
 */
public class RadioGroupViewModel extends EpoxyModel
    implements GeneratedModel, RadioGroupViewModelBuilder { 
  /**
   * setValuesForSelection sets bit 1 and setContainerID sets bit 2, and addTo requires both. The
   * size 5 is only an initial capacity.
   */
  public final BitSet setFlags = new BitSet(5);
  public Object value_Object = null;
  public List<ValueForSelection> valuesForSelection;
  public String containerID;
  public boolean editable = false;
  /**
   * Diffing, equals and hashCode only check whether this callback is null, not which function it
   * is.
   */
  public Function2<? super String, Object, Unit> updateListener = null;

  public void applyFields(RadioGroupItemView object) {
    object.setContainerID(containerID);
    object.setEditable(editable);
    object.setValue(value_Object);
    object.setUpdateListener(updateListener);
    object.setValuesForSelection(valuesForSelection);
  }

  @Override
  public void bind(Object object) {
    applyFields((RadioGroupItemView) object);
  }

  @Override
  public void bind(Object object, EpoxyModel previousModel) {
    RadioGroupItemView typedObject = (RadioGroupItemView) object;
    // A previous model of another type gives nothing to diff against, so every field is applied.
    if (!(previousModel instanceof RadioGroupViewModel)) {
      applyFields(typedObject);
      return;
    }
    RadioGroupViewModel that = (RadioGroupViewModel) previousModel;
    // Each field is pushed only when it differs from the previous model's, using a null-safe
    // equals.
    if ((containerID != null ? !containerID.equals(that.containerID) : that.containerID != null)) {
      typedObject.setContainerID(containerID);
    }
    if (editable != that.editable) {
      typedObject.setEditable(editable);
    }
    if ((value_Object != null ? !value_Object.equals(that.value_Object) : that.value_Object != null)) {
      typedObject.setValue(value_Object);
    }
    // Only a change in presence triggers the setter, so one non-null listener that replaces
    // another is not passed on here.
    if ((updateListener != null) != (that.updateListener != null)) {
      typedObject.setUpdateListener(updateListener);
    }
    // List.equals compares the elements in order, so a list with the same choices in a new order
    // is still pushed to the view.
    if ((valuesForSelection != null ? !valuesForSelection.equals(that.valuesForSelection) : that.valuesForSelection != null)) {
      typedObject.setValuesForSelection(valuesForSelection);
    }
  }

  @Override
  public View buildView(ViewGroup parent) {
    RadioGroupItemView view = new RadioGroupItemView(parent.getContext());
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
    RadioGroupItemView typedObject = (RadioGroupItemView) object;
    // Removes the callback from the view before it is reused, then calls the view's cancelJob.
    typedObject.setUpdateListener(null);
    typedObject.cancelJob();
  }

  /**
   * Sets the values offered for selection; required before the model is added to a controller.
   */
  public RadioGroupViewModelBuilder setValuesForSelection(List<ValueForSelection> valuesForSelection) {
    if (valuesForSelection == null) {
      throw new IllegalArgumentException("valuesForSelection cannot be null");
    }
    // Bit 1 lets addTo confirm the choices were supplied. onMutation lets Epoxy detect changes
    // made after the model was added.
    setFlags.set(1);
    onMutation();
    this.valuesForSelection = valuesForSelection;
    return this;
  }

  /**
   * Sets the container ID, which is required before the model is added to a controller.
   */
  public RadioGroupViewModelBuilder setContainerID(String containerID) {
    if (containerID == null) {
      throw new IllegalArgumentException("containerID cannot be null");
    }
    setFlags.set(2);
    onMutation();
    this.containerID = containerID;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof RadioGroupViewModel)) return false;
    if (!super.equals(o)) return false;
    RadioGroupViewModel that = (RadioGroupViewModel) o;
    if ((this.value_Object != null ? !this.value_Object.equals(that.value_Object) : that.value_Object != null)) return false;
    if ((this.valuesForSelection != null ? !this.valuesForSelection.equals(that.valuesForSelection) : that.valuesForSelection != null)) return false;
    if ((this.containerID != null ? !this.containerID.equals(that.containerID) : that.containerID != null)) return false;
    if (this.editable != that.editable) return false;
    // Listeners count as equal when both are null or both are non-null, which matches the 1/0 term
    // in hashCode.
    if ((this.updateListener != null) != (that.updateListener != null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // The four zero terms only multiply the running hash by 31 each time. For example, a base of 1
    // with every field null or false gives 31^9, which wraps in int arithmetic.
    result = 31 * result + (0);
    result = 31 * result + (0);
    result = 31 * result + (0);
    result = 31 * result + (0);
    result = 31 * result + (value_Object != null ? value_Object.hashCode() : 0);
    result = 31 * result + (valuesForSelection != null ? valuesForSelection.hashCode() : 0);
    result = 31 * result + (containerID != null ? containerID.hashCode() : 0);
    result = 31 * result + (editable ? 1 : 0);
    result = 31 * result + (updateListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "RadioGroupViewModel_{"
        + "value_Object=" + value_Object
        + ", valuesForSelection_List=" + valuesForSelection
        + ", containerID_String=" + containerID
        + ", editable_Boolean=" + editable
        + "}" + super.toString();
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // Returning spanCount makes the row fill the full width of a grid.
    return spanCount;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The required-field checks run only after the model has been handed to the controller and
    // recorded for debug validation, so a missing field surfaces as an IllegalStateException from
    // this call.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!setFlags.get(2)) {
      throw new IllegalStateException("A value is required for setContainerID");
    }
    if (!setFlags.get(1)) {
      throw new IllegalStateException("A value is required for setValuesForSelection");
    }
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder input, Object object, int position) {
    RadioGroupItemView _view = (RadioGroupItemView) object;
    // Throws if the model's fields changed after addTo recorded them.
    this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(Object object, int position) {
    RadioGroupItemView _view = (RadioGroupItemView) object;
    this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Rebuilds one radio button per selectable value.
    RadioGroupBinding binding = _view.binding;
    Object tempObject = _view.getValue();
    String valueString;
    if (tempObject == null) {
      // A null value becomes an empty string, so only a choice whose value equals "" would be
      // checked.
      TransportLogger.emptyString(StringCompanionObject.INSTANCE);
      valueString = "";
    } else {
      valueString = tempObject.toString();
    }
    String currentValue = valueString;
    Iterable<? extends ValueForSelection> valueList = _view.getValuesForSelection();
    // The listener is removed first so that rebuilding the buttons and checking one of them does
    // not report a selection as if the user had made it.
    binding.radioGroup.setOnCheckedChangeListener(null);
    // The buttons are rebuilt from scratch on each bind, so buttons from an earlier list never
    // remain.
    binding.radioGroup.removeAllViews();
    for (ValueForSelection selection : valueList) {
      RadioButton radioButton = new RadioButton(binding.radioGroup.getContext());
      // Each button needs its own ID because RadioGroup tracks the checked button by ID.
      radioButton.setId(View.generateViewId());
      radioButton.setText(selection.getDisplayText());
      // The tag keeps the choice's value on the button itself.
      radioButton.setTag(selection.getValue());
      // The choice's value is compared with the stored value's toString text. For example, a
      // stored Boolean.TRUE becomes "true" and only matches a value equal to "true".
      radioButton.setChecked(
          Objects.equals(selection.getValue(), currentValue)
      );
      // Each button's enabled state follows the view's editable flag at the time of this bind.
      radioButton.setEnabled(_view.getEditable());
      binding.radioGroup.addView(radioButton);
    }
    binding.radioGroup.setOnCheckedChangeListener(new RadioGroupCheckListener(_view));
    _view.toggleChildrenEnabled();
  }

    /**
     * Value, editable and updateListener are optional, so they set no flag and only report the
     * change through onMutation.
     */
    public RadioGroupViewModel value(Object value) {
        onMutation();
        this.value_Object = value;
        return this;
    }

    public RadioGroupViewModel editable(boolean editable) {
        onMutation();
        this.editable = editable;
        return this;
    }

    public RadioGroupViewModel updateListener(Function2<? super String, Object, Unit> updateListener) {
        onMutation();
        this.updateListener = updateListener;
        return this;
    }
}
