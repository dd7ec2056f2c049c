// Stand-in for the pie chart library (not served by any registry): a plain view that draws one
// slice per entry in the data set's colours, with a hole in the middle, and keeps the settings
// the app makes.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import b.e.b.a.d.f;
import b.e.b.a.d.g;

/**
 * Keeps every setting the app makes and draws only slices and the hole, unlike the library's
 * PieChart, which sizes slices by their values and also draws labels, legend and description. Here
 * every entry gets an equal sweep of 360 / count degrees, scaled by the animation phase. Slices
 * take the set's colours in turn, or grey when it has none. The offsets shrink the square the
 * slices are drawn in.
 */
public class PieChart extends View {
    public final b.e.b.a.a.a A = new b.e.b.a.a.a(this);
    private final b.e.b.a.c.a description = new b.e.b.a.c.a();
    private final b.e.b.a.c.a legend = new b.e.b.a.c.a();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private f data;
    private boolean usePercentValues;
    private boolean rotationEnabled = true;
    private boolean drawHoleEnabled = true;
    private boolean drawCenterText = true;
    private float rotationAngle;
    private float holeRadius = 50f;
    private float transparentCircleRadius;
    private float frictionCoef;
    private int holeColor;
    private int transparentCircleColor;
    private int transparentCircleAlpha;
    private int entryLabelColor;
    private float entryLabelTextSize;
    private float left, top, right, bottom;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public b.e.b.a.c.a getDescription() { return description; }
    public b.e.b.a.c.a getLegend() { return legend; }
    public void setUsePercentValues(boolean value) { usePercentValues = value; }
    public boolean isRotationEnabled() { return rotationEnabled; }
    public void setRotationEnabled(boolean value) { rotationEnabled = value; }
    public boolean isDrawHoleEnabled() { return drawHoleEnabled; }
    public void setDrawHoleEnabled(boolean value) { drawHoleEnabled = value; }
    public void setDrawCenterText(boolean value) { drawCenterText = value; }
    public void setExtraLeftOffset(float value) { left = value; }
    public void setExtraTopOffset(float value) { top = value; }
    public void setExtraRightOffset(float value) { right = value; }
    public void setExtraBottomOffset(float value) { bottom = value; }
    public void setDragDecelerationFrictionCoef(float value) { frictionCoef = value; }
    public float getRotationAngle() { return rotationAngle; }
    public void setRotationAngle(float value) { rotationAngle = value; }
    public void setHoleColor(int value) { holeColor = value; }
    public void setTransparentCircleColor(int value) { transparentCircleColor = value; }
    public void setTransparentCircleAlpha(int value) { transparentCircleAlpha = value; }
    public float getHoleRadius() { return holeRadius; }
    public void setHoleRadius(float value) { holeRadius = value; }
    public float getTransparentCircleRadius() { return transparentCircleRadius; }
    public void setTransparentCircleRadius(float value) { transparentCircleRadius = value; }
    public void setEntryLabelColor(int value) { entryLabelColor = value; }
    public void setEntryLabelTextSize(float value) { entryLabelTextSize = value; }

    public void setData(f data) {
        this.data = data;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.i.isEmpty()) return;
        g set = data.i.get(0);
        int count = set.entries == null ? 0 : set.entries.size();
        if (count == 0) return;
        float size = Math.min(getWidth() - left - right, getHeight() - top - bottom);
        oval.set(left, top, left + size, top + size);
        float sweep = 360f / count * A.getPhaseY();
        for (int index = 0; index < count; index++) {
            paint.setColor(set.a_5 == null || set.a_5.isEmpty() ? 0xFF888888 : set.a_5.get(index % set.a_5.size()));
            canvas.drawArc(oval, rotationAngle + index * sweep, sweep, true, paint);
        }
        if (drawHoleEnabled) {
            paint.setColor(holeColor);
            canvas.drawCircle(oval.centerX(), oval.centerY(), size / 2 * holeRadius / 100f, paint);
        }
    }
}
