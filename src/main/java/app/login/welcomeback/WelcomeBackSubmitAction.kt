package app.login.welcomeback

import b.c.b.u
import com.airbnb.mvrx.MvRxState
import com.evteren.login.ui.welcomeBack.WelcomeBackFragment

internal class WelcomeBackSubmitAction(
    private val fragment: WelcomeBackFragment.ViewModelInitializer
) : (MvRxState) -> Unit {
  /**
   * State is unused; the cast throws if the view model is not a u.
   */
  override fun invoke(state: MvRxState) {
    (fragment.viewModel as u).i()
  }
}
