package app.notify.sickleave;

import android.view.View;
import android.view.ViewGroup;

import b.c.a.n;
import b.c.a.s;
import b.c.a.w;
import b.c.a.x;

import com.evteren.commonUi.custom.TextIconButton;
import com.evteren.fieldserviceapp.R;

import e.f0.b.o;
import e.y;

import j$.time.ZonedDateTime;

import java.util.BitSet;
import java.util.Objects;

/**
 * Model for rendering the sick leave notification form.
 */

public class NotifyForSickLeaveViewModel extends s<SickDaysNotifyView>
    implements x<SickDaysNotifyView>, NotifyForSickLeaveModelBuilder {

  /**
   * Bit 0 records that setOnRequestListener was called with a non-null value.
   */
  public final BitSet assignedFlags = new BitSet(1);

  public o<? super ZonedDateTime, ? super ZonedDateTime, ? super String, y> onRequestListener;

  /**
   * @param onRequestListener required
   */
  public NotifyForSickLeaveModelBuilder setOnRequestListener(o onRequestListener) {
    // Null is rejected before the flag is set, so the check in y passes only once a non-null
    // listener has been given.
    if (onRequestListener == null) {
      throw new IllegalArgumentException("onRequestListener cannot be null");
    }
    this.assignedFlags.set(0);
    M();
    this.onRequestListener = onRequestListener;
    return this;
  }

  @Override
  public void y(n controller) {
    controller.addInternal(this);
    z(controller);
    // Checked after add and z, so a model missing the listener throws here rather than when it is
    // built.
    if (!assignedFlags.get(0)) throw new IllegalStateException("A value is required for setOnRequestListener");
  }

  @Override
  public View D(ViewGroup parent) {
    SickDaysNotifyView view = new SickDaysNotifyView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(
    ViewGroup.LayoutParams.MATCH_PARENT,
    ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void A(SickDaysNotifyView holder) {
    holder.setOnRequestListener(onRequestListener);
  }

  @Override
  public void B(SickDaysNotifyView holder, s previousModel) {
    if (!(previousModel instanceof NotifyForSickLeaveViewModel)) {
      holder.setOnRequestListener(onRequestListener);
      return;
    }

    NotifyForSickLeaveViewModel that = (NotifyForSickLeaveViewModel) previousModel;
    // Compared only by null-ness, as in equals and hashCode; since the setter rejects null, a
    // previous model of this type never leads to a new setOnRequestListener call here.
    if ((onRequestListener == null) != (that.onRequestListener == null)) {
      holder.setOnRequestListener(onRequestListener);
    }
  }

  @Override
  public void g(SickDaysNotifyView holder, int position) {
    Q("The model was changed during the bind call.", position);
  }

  @Override
  public void t(w handler,
      SickDaysNotifyView holder, int position) {
    Q("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Unbinding clears the send button's click listener directly; onRequestListener held by the view
   * is left as it was.
   */
  @Override
  public void P(SickDaysNotifyView holder) {
    ((TextIconButton)holder.findViewById(R.id.buttonSendNotification)).setOnClickListener(null);
  }

  @Override
  public int F(int spanSize, int spanCount,
      int position) {
    return spanSize;
  }

  @Override
  public int E() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int G() {
    return 0;
  }

  @Override
  public s H(long id) {
    super.H(id);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof NotifyForSickLeaveViewModel)) return false;
    if (!super.equals(o)) return false;
    NotifyForSickLeaveViewModel that = (NotifyForSickLeaveViewModel) o;
    Objects.requireNonNull(that);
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
    // For super hash h, result is h * 923521 here; the listener adds 1 when present.
    result = 31 * result + (onRequestListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The listener is left out; only the super part carries data.
    return "NotifyForSickLeaveViewModel_{}" + super.toString();
  }
}
