package com.evteren.commonUi

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyController

open class MvRxEpoxyController(
        val buildModelsCallback: EpoxyController.() -> Unit = {}
) : EpoxyController() {

    // Runs the callback with this controller as receiver; the default builds no models.
    override fun buildModels() {
        buildModelsCallback()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The layout manager hands its child views back to the pool when the list leaves the window
        (recyclerView.layoutManager as? LinearLayoutManager)?.recycleChildrenOnDetach = true
    }
}
