/*
 * Pairs a tab title with a factory that creates that tab's fragment on demand.
 */
package app.ui.tabs

import androidx.fragment.app.Fragment

data class TabItem(val title: String, val fragmentInitializer: () -> Fragment) {
    override fun toString(): String {
        return "TabLayoutItem(title=$title, fragmentInitializer=$fragmentInitializer)"
    }
}
