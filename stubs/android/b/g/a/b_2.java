// Stand-in for the bar chart library (not served by any registry): animates a bar's progress
// from one value to another.
package b.g.a;

import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ProgressBar;

public class b_2 extends Animation {
    private final ProgressBar bar;
    private final float from;
    private final float to;

    public b_2(ProgressBar bar, float from, float to) {
        this.bar = bar;
        this.from = from;
        this.to = to;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        bar.setProgress((int) (from + (to - from) * interpolatedTime));
    }
}
