/*
 * Describes one full-width statistics chart row for an Epoxy list. It holds optional pie and bar
 * chart entry lists, builds a StatisticsChartView in code, and pushes the lists into that view on
 * bind. Setters go through onMutation, and the pre- and post-bind hooks call
 * validateStateHasNotChangedSinceAdded, so the lists must be set before addTo and left unchanged
 * afterwards. When a view is rebound from an earlier ChartViewModel, only a chart whose list
 * differs by equals is set up again. equals and hashCode use the same two lists.
 */
package app.chart.data;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import b.e.b.a.d.h;
import b.g.a.c;

import java.util.List;
import java.util.Objects;

/**
 * Model for rendering the statistics charts.
 */

public class ChartViewModel extends EpoxyModel<StatisticsChartView>
    implements GeneratedModel<StatisticsChartView>, ChartModelBuilder {

  /**
   * Passed to setupPieChart on bind. It stays null unless setPieChartData is called, and two
   * models count as different whenever this list differs by equals.
   */
  public List<? extends h> pieChartData;

  /**
   * Follows the same rules as pieChartData, but for the bar chart.
   */
  public List<? extends c> barChartData;

  /**
   * Default is {@code null}
   * @param setupPieChart entries for the pie chart
   */
  @Override
  public ChartViewModel setPieChartData(List<? extends h> setupPieChart) {
    // onMutation runs before the field is written, so if it rejects a change to a model that is
    // already added, the old list stays in place.
    this.onMutation();
    this.pieChartData = setupPieChart;
    return this;
  }

  /**
   * Default is {@code null}
   * @param setupBarChart entries for the bar chart
   */
  @Override
  public ChartViewModel setBarChartData(List<? extends c> setupBarChart) {
    this.onMutation();
    this.barChartData = setupBarChart;
    return this;
  }

  public ChartViewModel() {
    this.pieChartData = null;
    this.barChartData = null;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // super.addTo puts the model into the controller, and addWithDebugValidation then records it
    // so the bind hooks can detect later changes.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public View buildView(ViewGroup parent) {
    // The view is made in code at full width with a height that wraps its content, because
    // getDefaultLayout has no layout resource to offer.
    StatisticsChartView view = new StatisticsChartView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(
    ViewGroup.LayoutParams.MATCH_PARENT,
    ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void bind(StatisticsChartView holder) {
    holder.setupPieChart(pieChartData);
    holder.setupBarChart(barChartData);
  }

  @Override
  public void bind(StatisticsChartView holder, EpoxyModel previousModel) {
    // A previous model of another type says nothing about what the view already shows, so both
    // charts are set up in full.
    if (!(previousModel instanceof ChartViewModel)) {
      holder.setupPieChart(pieChartData);
      holder.setupBarChart(barChartData);
      return;
    }

    ChartViewModel that = (ChartViewModel) previousModel;
    // This is a null-safe list comparison. Null against null skips the redraw, while null against
    // a list, or two unequal lists, redraws. A new list object holding equal entries also skips
    // setupPieChart.
    if ((pieChartData != null ? !pieChartData.equals(that.pieChartData) : that.pieChartData != null)) {
      holder.setupPieChart(pieChartData);
    }
    if ((barChartData != null ? !barChartData.equals(that.barChartData) : that.barChartData != null)) {
      holder.setupBarChart(barChartData);
    }
  }

  @Override
  public void handlePostBind(StatisticsChartView holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder handler, StatisticsChartView holder,
      int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void unbind(StatisticsChartView holder) {
    // nothing to unbind
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position,
      int itemCount) {
    // Taking every span makes the chart fill a whole row in a grid.
    return totalSpanCount;
  }

  @Override
  public ChartViewModel withId(long id) {
    // Like id(long) below, this passes the id to EpoxyModel.id and returns this model for
    // chaining.
    super.id(id);
    return this;
  }

  @Override
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getViewType() {
    // Returns 0 as the view type instead of a layout id, since this model has no layout resource.
    return 0;
  }

  @Override
  public ChartViewModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ChartViewModel)) return false;
    if (!super.equals(o)) return false;
    ChartViewModel that = (ChartViewModel) o;
    Objects.requireNonNull(that);
    if ((pieChartData != null ? !pieChartData.equals(that.pieChartData) : that.pieChartData != null)) {
      return false;
    }
    if ((barChartData != null ? !barChartData.equals(that.barChartData) : that.barChartData != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // four constant slots, each contributing 0
    result = 31 * result + 0;
    // Each zero slot still multiplies by 31. A super.hashCode() of 1 therefore becomes 31^4 =
    // 923521 before the two lists are mixed in.
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (pieChartData != null ? pieChartData.hashCode() : 0);
    result = 31 * result + (barChartData != null ? barChartData.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ChartViewModel_{" +
        "setupPieChart_List=" + pieChartData +
        ", setupBarChart_List=" + barChartData +
        "}" + super.toString();
  }
}
