package app.login.passwordreset

import b.c.b.u
import com.airbnb.mvrx.MvRxState
import com.evteren.login.ui.passwordReset.PasswordResetFragment

internal class PasswordResetRetryAction(
    private val fragment: PasswordResetFragment.PasswordResetViewModelLazy
) : (MvRxState) -> Unit {
  /**
   * State is unused here; a view model that is not a u makes the cast throw.
   */
  override fun invoke(state: MvRxState) {
    (fragment.viewModel as u).i()
  }
}
