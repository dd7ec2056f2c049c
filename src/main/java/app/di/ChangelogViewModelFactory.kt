package app.di

import app.domain.usecase.ChangelogLoader
import app.domain.usecase.FirstRunChangelogSource
import app.usecase.GetUserByResourceIdUseCase
import com.evteren.login.ui.changelog.ChangelogViewModel
import com.evteren.login.ui.changelog.ChangelogViewState
import kotlin.jvm.functions.Function2

/**
 * Builds a ChangelogViewModel: the view state comes from p2 and each dependency from p1.a, keyed
 * by its class.
 */
object ChangelogViewModelFactory : Function2<v0.a.c.n.a, v0.a.c.k.a, ChangelogViewModel> {
    override fun invoke(
        p1: v0.a.c.n.a,
        p2: v0.a.c.k.a,
    ): ChangelogViewModel {
        // The first definition parameter carries the initial view state
        val state: ChangelogViewState = p2.component1()
        // Arguments are positional, so their order must follow the ChangelogViewModel constructor.
        return ChangelogViewModel(
            state,
            p1.a(ChangelogLoader::class, null, null),
            p1.a(GetUserByResourceIdUseCase::class, null, null),
            p1.a(FirstRunChangelogSource::class, null, null),
        )
    }
}
