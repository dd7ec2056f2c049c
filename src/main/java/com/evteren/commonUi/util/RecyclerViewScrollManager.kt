/*
 * A horizontal LinearLayoutManager that refuses horizontal scrolling; only subclasses can build
 * one, since the constructor is protected.
 */
package com.evteren.commonUi.util

import androidx.recyclerview.widget.LinearLayoutManager

open class RecyclerViewScrollManager protected constructor() : LinearLayoutManager(null, HORIZONTAL, false) {
    override fun canScrollHorizontally(): Boolean {
        return false
    }
}
