/*
 * Describes one full-width settings tab row for an Epoxy list, built in code as a TabItemView. The
 * TabItem is required: setTabItem rejects null, and addTo checks bit 0 of assignedFlags. The click
 * listener is optional and starts as null. bind passes the tab and the listener to the view, and
 * unbind clears the listener. When rebinding from an earlier SettingsTabsViewModel, the tab is
 * compared by equals, while the listener is compared only by whether it is null. equals and
 * hashCode follow the same rules.
 */
package app.settings.item;

import android.view.View;
import android.view.ViewGroup;

import app.settings.info.TabItem;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;
import java.util.Objects;

/**
 * Model for rendering a settings tab.
 */

public class SettingsTabsViewModel extends EpoxyModel<TabItemView>
    implements GeneratedModel<TabItemView>, SettingsItemModelBuilder {

  /**
   * Bit 0 is set by setTabItem. setOnTabClick sets no bit because the listener is optional.
   */
  public final BitSet assignedFlags = new BitSet(2);

  public TabItem tabItem;

  /**
   * bind, equals and hashCode compare this only by whether it is null.
   */
  public View.OnClickListener onTabClick;

  /**
   * @param tabItem required
   */
  public SettingsTabsViewModel setTabItem(TabItem tabItem) {
    if (tabItem == null) {
      throw new IllegalArgumentException("tabItem cannot be null");
    }
    this.assignedFlags.set(0);
    onMutation();
    this.tabItem = tabItem;
    return this;
  }

  public SettingsTabsViewModel() {
    // The listener starts as null, so a model that never sets it passes null to setOnClickListener
    // on bind.
    this.onTabClick = null;
  }

  /**
   * @param onTabClick optional, defaults to <code>null</code> if unset
   */
  public SettingsTabsViewModel setOnTabClick(View.OnClickListener onTabClick) {
    // There is no null check here, because null is a valid value meaning no listener. onMutation
    // still runs first, so a rejected change leaves the old value.
    onMutation();
    this.onTabClick = onTabClick;
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Only the required tab is checked, so a model with no click listener is still accepted.
    if (!assignedFlags.get(0)) throw new IllegalStateException("A value is required for setTabItem");
  }

  @Override
  public View buildView(ViewGroup parent) {
    TabItemView view = new TabItemView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(
    ViewGroup.LayoutParams.MATCH_PARENT,
    ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void bind(TabItemView holder) {
    holder.setTabItem(tabItem);
    // The listener is passed even when it is null, which replaces any handler that an earlier
    // binding left on the view.
    holder.setOnClickListener(onTabClick);
  }

  @Override
  public void bind(TabItemView holder, EpoxyModel previousModel) {
    // A previous model of another type cannot be compared, so both the tab and the listener are
    // set.
    if (!(previousModel instanceof SettingsTabsViewModel)) {
      holder.setTabItem(tabItem);
      holder.setOnClickListener(onTabClick);
      return;
    }

    SettingsTabsViewModel that = (SettingsTabsViewModel) previousModel;
    if ((tabItem != null ? !tabItem.equals(that.tabItem) : that.tabItem != null)) {
      holder.setTabItem(tabItem);
    }
    // Only a change to or from null calls setOnClickListener. One non-null listener replacing
    // another does not.
    if ((onTabClick == null) != (that.onTabClick == null)) {
      holder.setOnClickListener(onTabClick);
    }
  }

  @Override
  public void handlePostBind(TabItemView holder, int position) {
    // This runs after bind and throws if bind changed the model.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder handler,
      TabItemView holder, int position) {
    // This runs before bind and throws if the model changed after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void unbind(TabItemView holder) {
    // Removing the listener on unbind stops the unbound view from keeping this model's handler.
    holder.setOnClickListener(null);
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position,
      int itemCount) {
    // Taking every span gives the tab a whole row.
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

  @Override
  public SettingsTabsViewModel id(long id) {
    super.id(id);
    return this;
  }

  /**
   * This varargs form passes the ids to EpoxyModel.id(Number...) and returns this model for
   * chaining.
   */
  public SettingsTabsViewModel id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SettingsTabsViewModel)) return false;
    if (!super.equals(o)) return false;
    SettingsTabsViewModel that = (SettingsTabsViewModel) o;
    Objects.requireNonNull(that);
    if ((tabItem != null ? !tabItem.equals(that.tabItem) : that.tabItem != null)) {
      return false;
    }
    // Two models with equal tabs but different non-null listeners are still equal.
    if ((onTabClick == null) != (that.onTabClick == null)) {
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
    result = 31 * result + (tabItem != null ? tabItem.hashCode() : 0);
    // The listener adds 1 if set and 0 if not. For example, a super.hashCode() of 1, a null
    // tabItem and a set listener give (923521 * 31 + 0) * 31 + 1 = 887503682.
    result = 31 * result + (onTabClick != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SettingsTabsViewModel_{" +
        "tabItem_TabItem=" + tabItem +
        ", onTabClick_OnClickListener=" + onTabClick +
        "}" + super.toString();
  }
}
