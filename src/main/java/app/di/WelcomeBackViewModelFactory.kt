package app.di

import app.usecase.GetUserByResourceIdUseCase
import com.evteren.login.ui.welcomeBack.WelcomeBackViewModel
import com.evteren.login.ui.welcomeBack.WelcomeBackViewState
import kotlin.jvm.functions.Function2

/**
 * Builds a WelcomeBackViewModel from the view state in p2 and one use case obtained through p1.a.
 */
object WelcomeBackViewModelFactory :
    Function2<v0.a.c.n.a, v0.a.c.k.a, WelcomeBackViewModel> {
    override fun invoke(
        p1: v0.a.c.n.a,
        p2: v0.a.c.k.a,
    ): WelcomeBackViewModel {
        // The first definition parameter carries the initial view state
        val state: WelcomeBackViewState = p2.component1()
        return WelcomeBackViewModel(
            state,
            p1.a(GetUserByResourceIdUseCase::class, null, null),
        )
    }
}
