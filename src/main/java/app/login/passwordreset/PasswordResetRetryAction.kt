package app.login.passwordreset

import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.MvRxView
import com.evteren.login.ui.passwordReset.PasswordResetFragment

internal class PasswordResetRetryAction(
    private val fragment: PasswordResetFragment
) : (MvRxState) -> Unit {
  /**
   * State is unused here; the fragment is asked to redraw.
   */
  override fun invoke(state: MvRxState) {
    (fragment as MvRxView).postInvalidate()
  }
}
