// Stand-in for the pie chart library (not served by any registry): unit conversion.
package b.e.b.a.j;

import android.content.res.Resources;

public class e_2 {
    public static float d(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
