// Stand-in for the pie chart library (not served by any registry): shows values as percentages.
package b.e.b.a.e;

import com.github.mikephil.charting.charts.PieChart;

public class c {
    private final PieChart chart;

    public c(PieChart chart) {
        this.chart = chart;
    }

    public String format(float value) {
        return String.format(java.util.Locale.getDefault(), "%.1f %%", value);
    }
}
