// Stand-in for the pie chart library (not served by any registry): the chart's animation phase,
// which redraws the chart as it changes.
package b.e.b.a.a;

import android.animation.ValueAnimator;
import android.view.View;

public class a {
    private float phaseY = 1f;
    public final ValueAnimator.AnimatorUpdateListener a;

    public a(View chart) {
        a = animation -> chart.invalidate();
    }

    public float getPhaseY() {
        return phaseY;
    }

    public void setPhaseY(float phaseY) {
        this.phaseY = phaseY;
    }
}
