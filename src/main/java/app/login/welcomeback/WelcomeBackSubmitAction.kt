package app.login.welcomeback

import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.MvRxView
import com.evteren.login.ui.welcomeBack.WelcomeBackFragment

internal class WelcomeBackSubmitAction(
    private val fragment: WelcomeBackFragment
) : (MvRxState) -> Unit {
  /**
   * State is unused; the fragment is asked to redraw.
   */
  override fun invoke(state: MvRxState) {
    (fragment as MvRxView).postInvalidate()
  }
}
