package app.login.passwordreset

import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.MvRxView
import com.evteren.login.ui.passwordReset.PasswordResetFragment

internal class PasswordResetSubmitAction(
    private val fragment: PasswordResetFragment
) : (MvRxState) -> Unit {
  /**
   * The passed state is ignored; the fragment is asked to redraw.
   */
  override fun invoke(state: MvRxState) {
    (fragment as MvRxView).postInvalidate()
  }
}
