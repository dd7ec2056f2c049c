package app.login.ui.state

import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.MvRxView
import com.evteren.login.ui.login.LoginFragment

class LoginFragmentStateCallback(
    val fragmentHolder: LoginFragment,
) : Function1<MvRxState, Unit> {
    /**
     * The passed state is unused; the fragment is asked to redraw.
     */
    override fun invoke(p1: MvRxState) {
        (fragmentHolder as MvRxView).postInvalidate()
    }
}
