/*
 * Builds two statistics charts in one inflated layout. setupBarChart fills a ChartProgressBar with
 * a row of progress-bar columns, and setupPieChart styles and fills a PieChart. Both look their
 * chart up by id, so they need the layout that init inflates. Each call rebuilds its chart: the
 * bar path replaces every child view, and the pie path restarts its animation and replaces its
 * data. Pie slice colours come from one lazily built list.
 */
package app.chart.data

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ScaleDrawable
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import b.e.b.a.a.b_2
import b.e.b.a.d.f
import b.e.b.a.d.g
import b.e.b.a.d.h
import b.e.b.a.j.e_2
import com.evteren.fieldserviceapp.R
import com.github.mikephil.charting.charts.PieChart
import com.hadiidbouk.charts.ChartProgressBar

class StatisticsChartView(context: Context?) : ConstraintLayout(context, null, 0) {

    /**
     * Built once, on first use, from the constructor context: four colours in a fixed order. It
     * stays null when the view was created with a null context.
     */
    private val pieChartColorsLazy = lazy {
        context?.let {
            listOf(
                ContextCompat.getColor(it, R.color.secondary),
                ContextCompat.getColor(it, R.color.pickledBluewood),
                ContextCompat.getColor(it, R.color.lynch),
                ContextCompat.getColor(it, R.color.aquamarine),
            )
        }
    }

    private fun getPieChartColors() = pieChartColorsLazy.value

    init {
        inflate(context, R.layout.statistics_chart_item, this)
    }

    /**
     * The list is copied into a new ArrayList before being handed over, and a null list is passed
     * on as null. All children of the bar view are then removed, so a second call replaces the
     * columns instead of adding to them.
     */
    fun setupBarChart(list: List<b.g.a.c>?) {
        findViewById<ChartProgressBar>(R.id.chartBar).setDataList(list?.let { ArrayList(it) })
        val bar = findViewById<ChartProgressBar>(R.id.chartBar)
        bar.removeAllViews()
        val layout = LinearLayout(bar.o)
        val params = LinearLayout.LayoutParams(-1, -1)
        val intrinsicHeight = bar.resources.getDrawable(bar.H).intrinsicHeight
        // Example of the top padding: a drawable height of 40 and a pinMarginTop of 10 give 45.
        // With a pinMarginTop of 0 the padding is just 40.
        val pinMarginTop = bar.E
        // Leave room above the bars for the pin drawable
        layout.setPadding(0, if (pinMarginTop != 0) intrinsicHeight + pinMarginTop / 2 else intrinsicHeight, 0, 0)
        layout.layoutParams = params
        bar.addView(layout)
        var index = 0
        // One column is built for each element of bar.B. If bar.B is empty, only the empty row
        // layout is left in the view.
        for (barData in bar.B) {
            val progress = 0
            // The max is bar.h times 100, with the fraction cut off by toInt. For example, a bar.h
            // of 0.8 gives a max of 80.
            val max = (bar.h * 100.0f).toInt()
            val barLayout = LinearLayout(bar.o)
            val barLayoutParams = FrameLayout.LayoutParams(-1, -1)
            barLayoutParams.gravity = 17
            barLayout.layoutParams = barLayoutParams
            barLayout.orientation = 1
            barLayout.gravity = 17
            val progressBar: ProgressBar = b.g.a.a(bar.o, null, android.R.attr.progressBarStyleHorizontal)
            progressBar.progress = progress
            progressBar.visibility = 0
            progressBar.isIndeterminate = false
            progressBar.max = max
            progressBar.progressDrawable = bar.o.getDrawable(R.drawable.progress_bar_shape)
            val progressParams = FrameLayout.LayoutParams(bar.i, bar.j)
            progressParams.gravity = 17
            progressBar.layoutParams = progressParams
            val animation: Animation = b.g.a.b_2(progressBar, 0.0f, progress.toFloat())
            animation.duration = 250L
            progressBar.startAnimation(animation)
            // mutate() gives this column its own drawable state, so the recolouring below does not
            // change other drawables loaded from progress_bar_shape. The casts need layer 0 to be
            // a GradientDrawable and layer 1 a ScaleDrawable, or a ClassCastException is thrown.
            val progressDrawable = progressBar.progressDrawable as LayerDrawable
            progressDrawable.mutate()
            val backgroundDrawable = progressDrawable.getDrawable(0) as GradientDrawable
            val scaleDrawable = progressDrawable.getDrawable(1) as ScaleDrawable
            backgroundDrawable.setColor(ContextCompat.getColor(bar.o, bar.k))
            backgroundDrawable.setCornerRadius(bar.n)
            // If the scale layer holds no drawable, only the background is styled.
            val foregroundDrawable = scaleDrawable.drawable as GradientDrawable?
            if (foregroundDrawable != null) {
                foregroundDrawable.setColor(ContextCompat.getColor(bar.o, bar.l))
                foregroundDrawable.setCornerRadius(bar.n)
            }
            barLayout.addView(progressBar)
            val titleView = TextView(bar.o)
            val titleParams = FrameLayout.LayoutParams(-2, -2)
            // The textSize setter reads its argument as sp, so the value is divided by
            // bar.y.scaledDensity. For example, 36 with a scaledDensity of 3 gives 12sp.
            titleView.textSize = bar.w / bar.y.scaledDensity
            titleView.text = null
            titleView.gravity = 17
            titleView.setTextColor(ContextCompat.getColor(bar.o, bar.v))
            titleView.setPadding(0, bar.J, 0, 0)
            titleView.layoutParams = titleParams
            barLayout.addView(titleView)
            val barFrame = FrameLayout(bar.o)
            // A width of 0 with a weight of 1 gives each column an equal share of the row's width.
            val barFrameParams = LinearLayout.LayoutParams(0, -1, 1.0f)
            barFrameParams.gravity = 17
            barFrame.layoutParams = barFrameParams
            barFrame.addView(barLayout)
            if (bar.A) {
                barFrame.setOnClickListener(bar.N)
            }
            // The tag records the zero-based position of this column in bar.B.
            barFrame.tag = index
            layout.addView(barFrame)
            index++
        }
        // Registered after all columns are added. Each call registers one more listener with the
        // tree observer.
        bar.viewTreeObserver.addOnGlobalLayoutListener(b.g.a.d(bar))
    }

    fun setupPieChart(list: List<h>?) {
        val pieChart = findViewById<PieChart>(R.id.chartPie)
        // Slices are drawn as percentages of the total rather than as raw values.
        pieChart.setUsePercentValues(true)
        pieChart.getDescription().a = false
        pieChart.getLegend().a = false
        pieChart.isRotationEnabled = true
        pieChart.isDrawHoleEnabled = true
        pieChart.setDrawCenterText(true)
        pieChart.setExtraLeftOffset(5f)
        pieChart.setExtraTopOffset(10f)
        pieChart.setExtraRightOffset(5f)
        pieChart.setExtraBottomOffset(5f)
        // The phaseY animation runs from 0 to 1 over 1400 ms and starts again on every call.
        val animator = ObjectAnimator.ofFloat(pieChart.A, "phaseY", 0f, 1f)
        animator.interpolator = b_2.a
        animator.duration = 1400L
        animator.addUpdateListener(pieChart.A.a)
        animator.start()
        pieChart.setDragDecelerationFrictionCoef(0.95f)
        pieChart.rotationAngle = 0f
        pieChart.setHoleColor(Color.TRANSPARENT)
        pieChart.setTransparentCircleColor(Color.TRANSPARENT)
        pieChart.setTransparentCircleAlpha(0)
        pieChart.holeRadius = 50f
        pieChart.transparentCircleRadius = 0f
        pieChart.setEntryLabelColor(Color.WHITE)
        pieChart.setEntryLabelTextSize(8f)

        val dataSet = g(list, "")

        dataSet.m = e_2.d(8f)
        dataSet.k = false
        dataSet.u = e_2.d(5f)
        dataSet.t = e_2.d(3f)

        dataSet.a_5 = getPieChartColors()

        val data = f(dataSet)

        val formatter = b.e.b.a.e.c(pieChart.findViewById<PieChart>(R.id.chartPie))
        // Each data set in data.i must be a b.e.b.a.g.a.d, or the casts in these three loops throw
        // a ClassCastException.
        for (i in data.i) {
            (i as b.e.b.a.g.a.d).o(formatter)
        }

        for (set in data.i)
            (set as b.e.b.a.g.a.d).s(11f)
        for (set in data.i)
            (set as b.e.b.a.g.a.d).R(Color.WHITE)

        // invalidate() after setData forces a redraw with the new data.
        pieChart.setData(data)
        pieChart.invalidate()
    }
}
