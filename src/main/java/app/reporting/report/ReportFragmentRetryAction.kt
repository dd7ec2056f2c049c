/*
 * Ignores the passed state and asks the wrapped MvRx view to re-render via postInvalidate.
 */
package app.reporting.report

import com.airbnb.mvrx.MvRxView as u
import com.airbnb.mvrx.MvRxState

internal class ReportFragmentRetryAction(
  private val fragment: u,
) : (MvRxState) -> Unit {

  override fun invoke(p1: MvRxState) {
    fragment.postInvalidate()
  }
}
