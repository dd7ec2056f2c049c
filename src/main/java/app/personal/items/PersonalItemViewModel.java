/*
 * Describes one full-width row of personal data for an Epoxy list, built in code as a
 * PersonalInfoView. A PersonalInfoItem is required: setPersonalData rejects null and sets bit 0 of
 * assignedFlags, and addTo throws IllegalStateException if that bit is clear. bind passes the item
 * to the view. A rebind from another PersonalItemViewModel skips the call when the two items are
 * equal. equals and hashCode use the same item.
 */
package app.personal.items;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import com.evteren.profile.entity.personal.PersonalInfoItem;

import java.util.BitSet;
import java.util.Objects;

/**
 * Model for rendering personal data.
 */

public class PersonalItemViewModel extends EpoxyModel<PersonalInfoView>
    implements GeneratedModel<PersonalInfoView>, PersonalItemModelBuilder {

  /**
   * Only bit 0 is used, and it means personalData was set through its setter.
   */
  public final BitSet assignedFlags = new BitSet(1);

  public PersonalInfoItem personalData;

  /**
   * Like the required setters beside it, this rejects null, so only a non-null value sets the
   * flag and satisfies the check in y.
   */
  public PersonalItemViewModel setPersonalData(PersonalInfoItem personalData) {
    if (personalData == null) {
      throw new IllegalArgumentException("personalData cannot be null");
    }
    this.assignedFlags.set(0);
    // onMutation runs before the field is written, so a rejected change leaves the old item in
    // place.
    onMutation();
    this.personalData = personalData;
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The check runs after both add calls, so a missing item is reported by addTo itself rather
    // than later during bind.
    if (!assignedFlags.get(0)) throw new IllegalStateException("A value is required for setPersonalData");
  }

  @Override
  public View buildView(ViewGroup parent) {
    // The view is built in code at full width with a wrapping height, because getDefaultLayout has
    // no layout resource.
    PersonalInfoView view = new PersonalInfoView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(
    ViewGroup.LayoutParams.MATCH_PARENT,
    ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void bind(PersonalInfoView holder) {
    holder.setPersonalData(personalData);
  }

  @Override
  public void bind(PersonalInfoView holder, EpoxyModel previousModel) {
    // A previous model of another type cannot be compared, so the item is always set.
    if (!(previousModel instanceof PersonalItemViewModel)) {
      holder.setPersonalData(personalData);
      return;
    }

    PersonalItemViewModel that = (PersonalItemViewModel) previousModel;
    // This is a null-safe equals on PersonalInfoItem. An equal item from the earlier model means
    // the view already shows it, so setPersonalData is skipped.
    if ((personalData != null ? !personalData.equals(that.personalData) : that.personalData != null)) {
      holder.setPersonalData(personalData);
    }
  }

  @Override
  public void handlePostBind(PersonalInfoView holder, int position) {
    // This runs after bind and throws if bind itself changed the model.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder handler,
      PersonalInfoView holder, int position) {
    // This runs before bind and throws if the model changed after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void unbind(PersonalInfoView holder) {
    // nothing to unbind
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position,
      int itemCount) {
    // Taking every span gives the row the full width of a grid.
    return totalSpanCount;
  }

  @Override
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getViewType() {
    return 0;
  }

  /**
   * Same as EpoxyModel.id(long), but returns this model so calls can be chained.
   */
  public PersonalItemViewModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PersonalItemViewModel)) return false;
    if (!super.equals(o)) return false;
    PersonalItemViewModel that = (PersonalItemViewModel) o;
    Objects.requireNonNull(that);
    // Items are compared with PersonalInfoItem.equals, and two null items count as equal.
    if ((personalData != null ? !personalData.equals(that.personalData) : that.personalData != null)) {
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
    // A null item adds 0, so a super.hashCode() of 1 gives 923521 * 31 = 28629151.
    result = 31 * result + (personalData != null ? personalData.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PersonalItemViewModel_{" +
        "personalData_PersonalInfoItem=" + personalData +
        "}" + super.toString();
  }
}
