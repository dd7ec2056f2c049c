package app.personal.items;

import android.view.View;
import android.view.ViewGroup;

import b.c.a.n;
import b.c.a.s;
import b.c.a.w;
import b.c.a.x;

import com.evteren.profile.entity.personal.PersonalInfoItem;

import java.util.BitSet;
import java.util.Objects;

/**
 * Model for rendering personal data.
 */

public class PersonalItemViewModel extends s<PersonalInfoView>
    implements x<PersonalInfoView>, PersonalItemModelBuilder {

  /**
   * Bit 0 records that setPersonalData was called.
   */
  public final BitSet assignedFlags = new BitSet(1);

  public PersonalInfoItem personalData;

  /**
   * Unlike the required setters beside it, this accepts null and still sets the flag, so an
   * explicit null satisfies the check in y.
   */
  public PersonalItemModelBuilder setPersonalData(PersonalInfoItem personalData) {
    this.assignedFlags.set(0);
    M();
    this.personalData = personalData;
    return this;
  }

  @Override
  public void y(n controller) {
    controller.addInternal(this);
    z(controller);
    // Throws only after the model was added and z ran; a model whose setPersonalData was never
    // called fails here.
    if (!assignedFlags.get(0)) throw new IllegalStateException("A value is required for setPersonalData");
  }

  @Override
  public View D(ViewGroup parent) {
    PersonalInfoView view = new PersonalInfoView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(
    ViewGroup.LayoutParams.MATCH_PARENT,
    ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void A(PersonalInfoView holder) {
    holder.setPersonalData(personalData);
  }

  @Override
  public void B(PersonalInfoView holder, s previousModel) {
    if (!(previousModel instanceof PersonalItemViewModel)) {
      holder.setPersonalData(personalData);
      return;
    }

    PersonalItemViewModel that = (PersonalItemViewModel) previousModel;
    // Rebinds only when personalData differs by equals from the previous model's value, or exactly
    // one of them is null.
    if ((personalData != null ? !personalData.equals(that.personalData) : that.personalData != null)) {
      holder.setPersonalData(personalData);
    }
  }

  @Override
  public void g(PersonalInfoView holder, int position) {
    Q("The model was changed during the bind call.", position);
  }

  @Override
  public void t(w handler,
      PersonalInfoView holder, int position) {
    Q("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void P(PersonalInfoView holder) {
    // nothing to unbind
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

  /**
   * Same as H, but returns the builder type so calls can be chained.
   */
  public PersonalItemModelBuilder id(long id) {
    super.H(id);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PersonalItemViewModel)) return false;
    if (!super.equals(o)) return false;
    PersonalItemViewModel that = (PersonalItemViewModel) o;
    Objects.requireNonNull(that);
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
    // For super hash h, result before this line is h * 923521; a null personalData adds 0, like
    // the constant slots.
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
