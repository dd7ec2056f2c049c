// Stand-in for the bar chart library (not served by any registry): a frame that holds the bars
// the app builds, with the settings the app reads under the names it reads them.
package com.hadiidbouk.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import b.g.a.c;
import java.util.ArrayList;

public class ChartProgressBar extends FrameLayout {
    public Context o;
    public DisplayMetrics y;
    public ArrayList<c> B = new ArrayList<>();
    /** Pin drawable, the margin above it, and the padding above a bar's title. */
    public int H = android.R.drawable.presence_online;
    public int E;
    public int J;
    /** Largest value, bar width and height in pixels, bar corner radius. */
    public float h = 1f;
    public int i;
    public int j;
    public float n;
    /** Colour resources of the empty bar, the progress and the title; title size in pixels. */
    public int k = android.R.color.darker_gray;
    public int l = android.R.color.holo_blue_dark;
    public int v = android.R.color.black;
    public float w;
    /** Whether a bar is clickable, and what a click does. */
    public boolean A;
    public View.OnClickListener N;

    public ChartProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        o = context;
        y = context.getResources().getDisplayMetrics();
        i = (int) (12 * y.density);
        j = FrameLayout.LayoutParams.MATCH_PARENT;
        n = 4 * y.density;
        w = 12 * y.scaledDensity;
    }

    public void setDataList(ArrayList<c> list) {
        B = list == null ? new ArrayList<>() : list;
    }
}
