// Stand-in for the bar chart library (not served by any registry): the progress bar one bar draws.
package b.g.a;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class a extends ProgressBar {
    public a(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
