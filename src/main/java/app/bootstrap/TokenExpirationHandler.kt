/*
 * When the flag is true, this runs the view model's logout use case and then posts a Hidden menu
 * event. When it is false, it does nothing.
 */
package app.bootstrap

import app.navigation.MenuState
import com.evteren.fieldserviceapp.MainViewModel

class TokenExpirationHandler(
    private val visible: Boolean,
    private val viewModel: MainViewModel,
) {
    fun handle() {
        if (visible) {
            viewModel.logoutUseCase.execute()
            viewModel.postEvent(MenuState.Hidden)
        }
    }
}
