/*
 * Describes one full-width checkbox row for an Epoxy list. Builder-style setters store a container
 * ID, a label, a raw value, an editable flag and an update callback, and each one calls
 * onMutation. Epoxy calls buildView to create a ChecklistItemView in code, then bind to copy the
 * fields into it, either all of them or only those that differ from the previous model.
 * handlePostBind then draws the row from the view's own getters and attaches the check listener,
 * and unbind detaches the callback. addTo throws unless setContainerID and setLabel were both
 * called first.
 */
package app.report.editor;

import android.view.View;
import android.view.ViewGroup;

import app.ui.binding.CheckBoxRowBinding;
import app.signature.presenter.TransportLogger;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.StringCompanionObject;

/**
 * Model for a labelled checkbox whose value is read as "true" / "false".
 */
public class MultipleChecklistViewModel extends EpoxyModel
    implements GeneratedModel, GroupModelBuilder { 
  /**
   * Records which required setters ran: setContainerID sets bit 2 and setLabel sets bit 1, and
   * addTo checks both. The size 5 is only an initial capacity.
   */
  public final BitSet setFlags = new BitSet(5);
  public Object value_Object = null;
  public String label;
  public String containerID;
  public boolean editable = false;
  /**
   * Callback that takes a String and the new value. Diffing and equality only check whether it is
   * null, not which function it is.
   */
  public Function2<? super String, Object, Unit> updateListener = null;

  public void applyFields(ChecklistItemView object) {
    object.setContainerID(containerID);
    object.setEditable(editable);
    object.setValue(value_Object);
    object.setUpdateListener(updateListener);
    object.setLabel(label);
  }

  @Override
  public void bind(Object object) {
    applyFields((ChecklistItemView) object);
  }

  @Override
  public void bind(Object object, EpoxyModel previousModel) {
    ChecklistItemView typedObject = (ChecklistItemView) object;
    // A previous model of another type gives nothing to compare against, so every field is
    // applied.
    if (!(previousModel instanceof MultipleChecklistViewModel)) {
      applyFields(typedObject);
      return;
    }
    MultipleChecklistViewModel that = (MultipleChecklistViewModel) previousModel;
    // Each field is pushed only when it differs from the previous model's value, using a null-safe
    // equals. For example, null against null skips the setter, while null against "a" calls it.
    if ((containerID != null ? !containerID.equals(that.containerID) : that.containerID != null)) {
      typedObject.setContainerID(containerID);
    }
    if (editable != that.editable) {
      typedObject.setEditable(editable);
    }
    if ((value_Object != null ? !value_Object.equals(that.value_Object) : that.value_Object != null)) {
      typedObject.setValue(value_Object);
    }
    // Only a change in presence triggers the setter, so a non-null listener that replaces another
    // non-null listener is not passed to the view here.
    if ((updateListener != null) != (that.updateListener != null)) {
      typedObject.setUpdateListener(updateListener);
    }
    if ((label != null ? !label.equals(that.label) : that.label != null)) {
      typedObject.setLabel(label);
    }
  }

  @Override
  public View buildView(ViewGroup parent) {
    ChecklistItemView view = new ChecklistItemView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, 
        ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public int getDefaultLayout() {
    // buildView creates the view in code, so there is no layout resource and this method always
    // throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");           
    }

  @Override
  public EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Sets the container ID, which is required before the model is added to a controller.
   */
  public GroupModelBuilder setContainerID(String containerID) {
    if (containerID == null) {
      throw new IllegalArgumentException("containerID cannot be null");
    }
    // Bit 2 lets addTo confirm the container ID was supplied. onMutation lets Epoxy detect changes
    // made after the model was added to a controller.
    setFlags.set(2);
    onMutation();
    this.containerID = containerID;
    return this;
  }

  @Override
  public void unbind(Object object) {
    ChecklistItemView typedObject = (ChecklistItemView) object;
    // Removes the callback from the view before it is reused, then calls the view's cancelJob.
    typedObject.setUpdateListener(null);
    typedObject.cancelJob();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof MultipleChecklistViewModel)) return false;
    if (!super.equals(o)) return false;
    MultipleChecklistViewModel that = (MultipleChecklistViewModel) o;
    if ((this.value_Object != null ? !this.value_Object.equals(that.value_Object) : that.value_Object != null)) return false;
    if ((this.label != null ? !this.label.equals(that.label) : that.label != null)) return false;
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
    // The four zero terms only scale the hash. With a base of h and every field null or false, the
    // result is h·31^9 in int arithmetic, which wraps on overflow.
    result = 31 * result + (0);
    result = 31 * result + (0);
    result = 31 * result + (0);
    result = 31 * result + (0);
    result = 31 * result + (value_Object != null ? value_Object.hashCode() : 0);
    result = 31 * result + (label != null ? label.hashCode() : 0);
    result = 31 * result + (containerID != null ? containerID.hashCode() : 0);
    result = 31 * result + (editable ? 1 : 0);
    result = 31 * result + (updateListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MultipleChecklistViewModel_{"
        + "value_Object=" + value_Object
        + ", label_String=" + label
        + ", containerID_String=" + containerID
        + ", editable_Boolean=" + editable
        + "}" + super.toString();
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // Returning spanCount makes the row fill the whole width of a grid.
    return spanCount;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // addWithDebugValidation records the model's state for the bind-time checks. The
    // required-field checks run only after the model has been handed to the controller, so a
    // missing field shows up as an IllegalStateException from this call.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!setFlags.get(2)) {
      throw new IllegalStateException("A value is required for setContainerID");
    }
    if (!setFlags.get(1)) {
      throw new IllegalStateException("A value is required for setLabel");
    }
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder input, Object object, int position) {
    ChecklistItemView _view = (ChecklistItemView) object;
    this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(Object object, int position) {
    ChecklistItemView _view = (ChecklistItemView) object;
    this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Fills the row's views from the properties set during bind.
    CheckBoxRowBinding binding = _view.binding;
    // The value is read back from the view, not from this model, so it reflects what bind set on
    // the view.
    Object value = _view.getValue();
    String valueString;
    // A null value becomes an empty string, which parseBoolean turns into false, so the box is
    // unchecked.
    if (value == null) {
      TransportLogger.emptyString(StringCompanionObject.INSTANCE);
      valueString = "";
    } else {
      valueString = value.toString();
    }
    String text = valueString;
    binding.textView.setText(_view.getLabel());
    // The listener is cleared while setChecked runs and attached afterwards, so setChecked below
    // does not fire it.
    binding.checkBox.setOnCheckedChangeListener(null);
    // parseBoolean returns true only for text equal to "true", ignoring case. Boolean.TRUE or
    // "TRUE" check the box, while "1" or "yes" leave it unchecked.
    binding.checkBox.setChecked(Boolean.parseBoolean(text));
    binding.checkBox.setOnCheckedChangeListener(new SwitchCheckListener(_view));
    _view.toggleChildrenEnabled();
  }

    /**
     * Value, editable and updateListener are optional, so they set no flag and only report the
     * change through onMutation.
     */
    public MultipleChecklistViewModel value(Object value) {
        onMutation();
        this.value_Object = value;
        return this;
    }

    public MultipleChecklistViewModel editable(boolean editable) {
        onMutation();
        this.editable = editable;
        return this;
    }

    public MultipleChecklistViewModel updateListener(Function2<? super String, Object, Unit> updateListener) {
        onMutation();
        this.updateListener = updateListener;
        return this;
    }

    public MultipleChecklistViewModel setLabel(String setLabel) {
        if (setLabel == null) {
            throw new IllegalArgumentException("setLabel cannot be null");
        }
        setFlags.set(1);
        onMutation();
        this.label = setLabel;
        return this;
    }
}
