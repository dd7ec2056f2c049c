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
        // Turns on a flag of the linear layout manager once attached
        (recyclerView.layoutManager as? LinearLayoutManager)?.B = true
    }
}
