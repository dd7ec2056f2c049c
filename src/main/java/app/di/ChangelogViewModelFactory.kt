/*
 * Builds the changelog view model for the dependency container. The caller's first definition
 * parameter supplies the initial state, and the three use cases are resolved from the scope at
 * creation time. The order of the resolved arguments must match the order of the constructor's
 * parameters.
 */
package app.di

import app.domain.usecase.ChangelogLoader
import app.domain.usecase.FirstRunChangelogSource
import app.usecase.GetUserByResourceIdUseCase
import com.evteren.login.ui.changelog.ChangelogViewModel
import com.evteren.login.ui.changelog.ChangelogViewState
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ChangelogViewModelFactory : Function2<Scope, DefinitionParameters, ChangelogViewModel> {
    /**
     * Each use case is looked up by class only, with no qualifier and no extra parameters. Every
     * call to this function therefore gets whatever single definition the scope holds for that
     * type.
     */
    override fun invoke(
        p1: Scope,
        p2: DefinitionParameters,
    ): ChangelogViewModel {
        // The first definition parameter carries the initial view state
        val state: ChangelogViewState = p2.component1()
        // The first definition parameter must be a ChangelogViewState, or the typed read above
        // fails.
        return ChangelogViewModel(
            state,
            p1.get(ChangelogLoader::class, null, null),
            p1.get(GetUserByResourceIdUseCase::class, null, null),
            p1.get(FirstRunChangelogSource::class, null, null),
        )
    }
}
