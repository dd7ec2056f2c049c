package app.login.passwordreset

import b.c.b.u
import com.airbnb.mvrx.MvRxState
import com.evteren.login.ui.passwordReset.PasswordResetFragment

internal class PasswordResetSubmitAction(
    private val fragment: PasswordResetFragment.LoginViewModelLazy
) : (MvRxState) -> Unit {
  /**
   * The passed state is ignored; the cast throws unless the view model is a u.
   */
  override fun invoke(state: MvRxState) {
    (fragment.viewModel as u).i()
  }
}
