/*
 * Menu states: Hidden, or MenuVisibility, which carries whether the menu should show.
 */
package app.navigation

import app.selvilix.ContentState

sealed class MenuState : ContentState.EmptyState() {
    object Hidden : MenuState()

    data class MenuVisibility(
        val shouldVisible: Boolean
    ) : MenuState()
}
