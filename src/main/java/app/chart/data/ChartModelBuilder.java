package app.chart.data;

import b.e.b.a.d.h;
import b.g.a.c;

import java.util.List;

/**
 * Builder interface for models that build {@link StatisticsChartView}.
 */
public interface ChartModelBuilder {

  /**
   * Sets the id of the model.
   *
   * @param id the model id
   */
  ChartModelBuilder withId(long id);

  /**
   * Default is {@code null}
   *
   * @param setupPieChart entries for the pie chart
   */
  ChartModelBuilder setPieChartData(List<? extends h> setupPieChart);

  /**
   * Default is {@code null}
   *
   * @param setupBarChart entries for the bar chart
   */
  ChartModelBuilder setBarChartData(List<? extends c> setupBarChart);
}
