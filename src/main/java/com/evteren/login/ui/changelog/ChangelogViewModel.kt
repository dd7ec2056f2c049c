/*
 * Fills the changelog screen's state: on creation it starts the changelog loader and the user
 * lookup, copying each result into ChangelogViewState as it arrives, then calls the first-run
 * source's execute. The companion lets the Koin-backed MvRx factory build it.
 */
package com.evteren.login.ui.changelog

import app.usecase.GetUserByResourceIdUseCase
import app.domain.usecase.ChangelogLoader
import app.domain.usecase.FirstRunChangelogSource
import app.ui.viewmodel.BaseMvRxViewModel as BaseStateViewModel
import com.evteren.commonDomain.entity.User
import com.evteren.commonUi.mvrx.KoinMvRxViewModelFactory

class ChangelogViewModel(
    state: ChangelogViewState,
    getChangelogUseCase: ChangelogLoader,
    getUserUseCase: GetUserByResourceIdUseCase,
    confirmFirstRunUseCase: FirstRunChangelogSource
) : BaseStateViewModel<ChangelogViewState>(state) {

    init {
        executeLive(getChangelogUseCase) { copy(changelog = it) }
        // Only the user's firstName is kept, so username holds a String rather than a User.
        executeLiveMapped(getUserUseCase, User::firstName) { copy(username = it) }
        confirmFirstRunUseCase.execute()
    }

    companion object : KoinMvRxViewModelFactory<ChangelogViewModel, ChangelogViewState>(ChangelogViewModel::class)
}
