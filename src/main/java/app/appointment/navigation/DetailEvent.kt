/*
 * Detail open and close events as ContentState.EmptyState subtypes.
 */
package app.appointment.navigation

import app.selvilix.ContentState

sealed class DetailEvent : ContentState.EmptyState() {



    object DetailOpen: DetailEvent()
    object DetailClose: DetailEvent()
}
