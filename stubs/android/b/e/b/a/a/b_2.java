// Stand-in for the pie chart library (not served by any registry): easing curves.
package b.e.b.a.a;

import android.animation.TimeInterpolator;
import android.view.animation.AccelerateDecelerateInterpolator;

public class b_2 {
    public static final TimeInterpolator a = new AccelerateDecelerateInterpolator();
}
