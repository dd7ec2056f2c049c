/*
 * Describes the sick leave notification form as one full-width Epoxy row, built in code as a
 * SickDaysNotifyView. A request listener that takes two ZonedDateTime values and a String is
 * required. setOnRequestListener rejects null and records the assignment in assignedFlags, and
 * addTo throws if it was never made. On bind the listener is passed to the view, and on unbind the
 * send button's click listener is cleared. bind, equals and hashCode all compare the listener only
 * by whether it is null.
 */
package app.notify.sickleave;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import com.evteren.commonUi.custom.TextIconButton;
import com.evteren.fieldserviceapp.R;

import java.time.ZonedDateTime;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import java.util.BitSet;
import java.util.Objects;

/**
 * Model for rendering the sick leave notification form.
 */

public class NotifyForSickLeaveViewModel extends EpoxyModel<SickDaysNotifyView>
    implements GeneratedModel<SickDaysNotifyView>, NotifyForSickLeaveModelBuilder {

  /**
   * Bit 0 records that setOnRequestListener ran with a non-null value, and addTo reads it.
   */
  public final BitSet assignedFlags = new BitSet(1);

  public Function3<? super ZonedDateTime, ? super ZonedDateTime, ? super String, Unit> onRequestListener;

  /**
   * @param onRequestListener required
   */
  public NotifyForSickLeaveModelBuilder setOnRequestListener(Function3<? super ZonedDateTime, ? super ZonedDateTime, ? super String, Unit> onRequestListener) {
    // Null is rejected before the flag is set, so the check in addTo passes only once a non-null
    // listener has been given.
    if (onRequestListener == null) {
      throw new IllegalArgumentException("onRequestListener cannot be null");
    }
    this.assignedFlags.set(0);
    // onMutation comes before the listener is stored, so a rejected change leaves the old listener
    // in the field.
    onMutation();
    this.onRequestListener = onRequestListener;
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Checked after add and addWithDebugValidation, so a model missing the listener throws here rather than when it is
    // built.
    if (!assignedFlags.get(0)) throw new IllegalStateException("A value is required for setOnRequestListener");
  }

  @Override
  protected View buildView(ViewGroup parent) {
    // The view is built in code at full width with a wrapping height, as getDefaultLayout offers
    // no layout.
    SickDaysNotifyView view = new SickDaysNotifyView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(
    ViewGroup.LayoutParams.MATCH_PARENT,
    ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void bind(SickDaysNotifyView holder) {
    holder.setOnRequestListener(onRequestListener);
  }

  @Override
  public void bind(SickDaysNotifyView holder, EpoxyModel<?> previousModel) {
    // A previous model of another type gives no basis for comparison, so the listener is always
    // set.
    if (!(previousModel instanceof NotifyForSickLeaveViewModel)) {
      holder.setOnRequestListener(onRequestListener);
      return;
    }

    NotifyForSickLeaveViewModel that = (NotifyForSickLeaveViewModel) previousModel;
    // Only a switch between null and non-null resets the listener. Two non-null listeners count as
    // the same here, which matches equals.
    if ((onRequestListener == null) != (that.onRequestListener == null)) {
      holder.setOnRequestListener(onRequestListener);
    }
  }

  @Override
  public void handlePostBind(SickDaysNotifyView holder, int position) {
    // This runs after bind, so a change made to the model inside bind makes it throw.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder handler,
      SickDaysNotifyView holder, int position) {
    // This runs before bind and throws if the model changed after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Clearing the send button's click listener on unbind stops the unbound view from keeping the
   * old handler.
   */
  @Override
  public void unbind(SickDaysNotifyView holder) {
    ((TextIconButton)holder.findViewById(R.id.buttonSendNotification)).setOnClickListener(null);
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position,
      int itemCount) {
    // Taking every span gives the form a whole row.
    return totalSpanCount;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public NotifyForSickLeaveViewModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof NotifyForSickLeaveViewModel)) return false;
    if (!super.equals(o)) return false;
    NotifyForSickLeaveViewModel that = (NotifyForSickLeaveViewModel) o;
    Objects.requireNonNull(that);
    // Listeners count as equal here whenever both are null or both are non-null.
    if ((onRequestListener == null) != (that.onRequestListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // four constant slots, each contributing 0
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    // The listener adds 1 when set and 0 when not, so which listener it is never changes the hash.
    // For example, a super.hashCode() of 1 with a set listener gives 923521 * 31 + 1 = 28629152.
    result = 31 * result + (onRequestListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the base state is printed, and the listener is left out.
    return "NotifyForSickLeaveViewModel_{}" + super.toString();
  }
}
