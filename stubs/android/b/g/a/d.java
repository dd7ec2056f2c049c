// Stand-in for the bar chart library (not served by any registry): once the chart is laid out,
// stops listening for layouts.
package b.g.a;

import android.view.ViewTreeObserver;
import com.hadiidbouk.charts.ChartProgressBar;

public class d implements ViewTreeObserver.OnGlobalLayoutListener {
    private final ChartProgressBar chart;

    public d(ChartProgressBar chart) {
        this.chart = chart;
    }

    @Override
    public void onGlobalLayout() {
        chart.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
