/*
 * Each call to load posts a MenuState.MenuVisibility event carrying the stored flag to the main
 * view model.
 */
package app.bootstrap

import app.navigation.MenuState
import com.evteren.fieldserviceapp.MainViewModel

class MenuVisibilityLoader(
    private val visible: Boolean,
    private val viewModel: MainViewModel,
) {
    fun load() {
        val menuVisibility = MenuState.MenuVisibility(visible)
        viewModel.postEvent(menuVisibility)
    }
}
