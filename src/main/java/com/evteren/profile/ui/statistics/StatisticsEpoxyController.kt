/*
 * Builds a single chart model with fixed id 0 from two lists, pie data then bar data, passing
 * either list through even when null.
 */
package com.evteren.profile.ui.statistics

import app.chart.data.ChartViewModel
import b.e.b.a.d.h
import b.g.a.c
import com.airbnb.epoxy.Typed2EpoxyController

class StatisticsEpoxyController :
    Typed2EpoxyController<List<h>, List<c>>() {

    override fun buildModels(pieChartData: List<h>?, barChartData: List<c>?) {
        ChartViewModel().apply {
            id(0)
            setPieChartData(pieChartData)
            setBarChartData(barChartData)
            addTo(this@StatisticsEpoxyController)
        }
    }
}
