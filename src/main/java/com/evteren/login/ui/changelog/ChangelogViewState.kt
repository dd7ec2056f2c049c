/*
 * Changelog screen state: the entry list and the user's first name, each Uninitialized until
 * loaded.
 */
package com.evteren.login.ui.changelog

import app.changelog.model.ChangelogEntry
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized

data class ChangelogViewState(
    val changelog: Async<List<ChangelogEntry>> = Uninitialized,
    val username: Async<String> = Uninitialized
) : MvRxState
