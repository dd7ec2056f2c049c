/*
 * Describes one full-width time-span row for an Epoxy list that holds a container ID, a raw value,
 * an editable flag and an update callback. Epoxy builds a TimespanPickerItemView in code and binds
 * these fields to it, either all of them or only those that differ from the previous model.
 * handlePostBind then treats an Integer value as a number of seconds, shows it as hours and
 * minutes, and makes a click on the divider use a NumberPickerDialog seeded with that number.
 * addTo throws unless setContainerID was called.
 */
package app.report.editor;

import android.view.View;
import android.view.ViewGroup;

import app.ui.binding.ViewTextInputBinding;
import app.report.picker.NumberPickerDialog;
import com.evteren.fieldserviceapp.R;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Model for a time span picker.
 */
public class TimeSpanPickerViewModel extends EpoxyModel
    implements GeneratedModel, TimeSpanPickerViewModelBuilder { 
  /**
   * Only bit 1 is used, and it is set by setContainerID and checked in addTo.
   */
  public final BitSet setFlags = new BitSet(4);
  /**
   * handlePostBind only reads this as seconds when it is an Integer.
   */
  public Object value_Object = null;
  public String containerID;
  public boolean editable = false;
  public Function2<? super String, Object, Unit> updateListener = null;

  protected void applyFields(TimespanPickerItemView object) {
    object.setContainerID(containerID);
    object.setEditable(editable);
    object.setValue(value_Object);
    object.setUpdateListener(updateListener);
  }

  @Override
  public void bind(Object object) {
    applyFields((TimespanPickerItemView) object);
  }

  @Override
  public void bind(Object object, EpoxyModel previousModel) {
    TimespanPickerItemView typedObject = (TimespanPickerItemView) object;
    // A previous model of another type gives nothing to diff against, so every field is applied.
    if (!(previousModel instanceof TimeSpanPickerViewModel)) {
      applyFields(typedObject);
      return;
    }
    TimeSpanPickerViewModel that = (TimeSpanPickerViewModel) previousModel;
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
    // another is not passed on.
    if ((updateListener != null) != (that.updateListener != null)) {
      typedObject.setUpdateListener(updateListener);
    }
  }

  @Override
  public View buildView(ViewGroup parent) {
    TimespanPickerItemView view = new TimespanPickerItemView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, 
        ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public int getDefaultLayout() {
    // buildView creates the view in code, so there is no layout resource and this always throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");           
    }

  @Override
  public EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public void unbind(Object object) {
    TimespanPickerItemView typedObject = (TimespanPickerItemView) object;
    // Only detaches the callback; unlike the other rows, no cancelJob call is made here.
    typedObject.setUpdateListener(null);
  }

  /**
   * Sets the container ID, which is required before the model is added to a controller.
   */
  public TimeSpanPickerViewModelBuilder setContainerID(String containerID) {
    if (containerID == null) {
      throw new IllegalArgumentException("containerID cannot be null");
    }
    // Bit 1 lets addTo confirm the container ID was supplied. onMutation lets Epoxy detect changes
    // made after the model was added.
    setFlags.set(1);
    onMutation();
    this.containerID = containerID;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TimeSpanPickerViewModel)) return false;
    if (!super.equals(o)) return false;
    TimeSpanPickerViewModel that = (TimeSpanPickerViewModel) o;
    if ((this.value_Object != null ? !this.value_Object.equals(that.value_Object) : that.value_Object != null)) return false;
    if ((this.containerID != null ? !this.containerID.equals(that.containerID) : that.containerID != null)) return false;
    if (this.editable != that.editable) return false;
    if ((this.updateListener != null) != (that.updateListener != null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // The four zero terms only multiply the running hash by 31; the following lines each add one
    // field's hash.
    result = 31 * result + (0);
    result = 31 * result + (0);
    result = 31 * result + (0);
    result = 31 * result + (0);
    result = 31 * result + (value_Object != null ? value_Object.hashCode() : 0);
    result = 31 * result + (containerID != null ? containerID.hashCode() : 0);
    result = 31 * result + (editable ? 1 : 0);
    result = 31 * result + (updateListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TimeSpanPickerViewModel_{"
        + "value_Object=" + value_Object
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
    // The check for setContainerID runs after the model has been handed to the controller, so a
    // missing ID surfaces as an IllegalStateException from this call.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!setFlags.get(1)) {
      throw new IllegalStateException("A value is required for setContainerID");
    }
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder input, Object object, int position) {
    TimespanPickerItemView _view = (TimespanPickerItemView) object;
    // Throws if the model's fields changed after addTo recorded them.
    this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(Object object, int position) {
    TimespanPickerItemView _view = (TimespanPickerItemView) object;
    this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    ViewTextInputBinding binding = _view.binding;
    Object tempValue = _view.getValue();
    Integer storedSeconds = null;
    // Any value that is not an Integer, such as a Long 60 or the String "60", is treated as absent
    // and shown as 0h 0m.
    if (tempValue instanceof Integer) {
      storedSeconds = (Integer) tempValue;
    }
    // The dialog uses its default theme.
    NumberPickerDialog pickerDialog = new NumberPickerDialog(
        _view.getContext(),
        R.style.ReportDateAndTimePickerStyle,
        storedSeconds == null ? 0 : storedSeconds,
        new PickerValueForwarder(_view)
    );
    // Worked example: 5430 seconds gives hours 5430/3600 = 1 and minutes (5430 % 3600)/60 =
    // 1830/60 = 30, which is displayed as "1h 30m (90m)". Leftover seconds are dropped.
    int seconds = storedSeconds == null ? 0 : storedSeconds;
    int minutes = (seconds % 3600) / 60;
    int hours = seconds / 3600;
    binding.editText.setText(hours + "h " + minutes + "m (" + (hours * 60 + minutes) + "m)");
    // A new dialog is built on every bind, so it always starts from the value currently bound.
    binding.divider.setOnClickListener(new PickerClickListener(pickerDialog));
    _view.toggleChildrenEnabled();
  }

    /**
     * Value, editable and updateListener are optional, so they set no flag and only report the
     * change through onMutation.
     */
    public TimeSpanPickerViewModel value(Object value) {
        onMutation();
        this.value_Object = value;
        return this;
    }

    public TimeSpanPickerViewModel editable(boolean editable) {
        onMutation();
        this.editable = editable;
        return this;
    }

    public TimeSpanPickerViewModel updateListener(Function2<? super String, Object, Unit> updateListener) {
        onMutation();
        this.updateListener = updateListener;
        return this;
    }
}
