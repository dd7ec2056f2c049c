/*
 * Pairs the built home rows with their expanded flag; the defaults mean an empty, collapsed list.
 */
package com.evteren.appointment.ui.home.appointmentViewGroup

import app.ui.home.model.ListItemView

data class HomeViewConfiguration(
    val views: List<ListItemView> = emptyList(),
    val isExpanded: Boolean = false
)
