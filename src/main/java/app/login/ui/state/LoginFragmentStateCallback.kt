package app.login.ui.state

import b.c.b.u
import com.airbnb.mvrx.MvRxState
import com.evteren.login.ui.login.LoginFragment
import kotlin.jvm.functions.Function1

class LoginFragmentStateCallback(
    val fragmentHolder: LoginFragment.ViewModelInitializer,
) : Function1<MvRxState, Unit> {
    /**
     * The passed state is unused; the cast throws ClassCastException if changelogViewModel is not
     * a u.
     */
    override fun invoke(p1: MvRxState) {
        val viewModel = fragmentHolder.changelogViewModel as u
        viewModel.i()
    }
}
