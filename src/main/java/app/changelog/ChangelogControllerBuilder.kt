/*
 * Fills an Epoxy controller from a changelog view state. When the state holds a changelog, it adds
 * one welcome model followed by one model per changelog entry, in list order; when the changelog
 * is null, nothing is added.
 */
package app.changelog

import app.changelog.view.ChangelogModel
import app.changelog.view.ChangelogWelcomeModel
import com.airbnb.epoxy.EpoxyController
import com.evteren.fieldserviceapp.R
import com.evteren.login.ui.changelog.ChangelogViewState

/**
 * Build UI entities for changelogs and welcome message
 */
object ChangelogControllerBuilder : (EpoxyController, ChangelogViewState) -> Unit {
    override fun invoke(
            epoxyController: EpoxyController,
            state: ChangelogViewState
    ) {
        state.changelog()?.let { changelog ->
            // Welcome message
            ChangelogWelcomeModel().also {
                // The id is fixed, so each build adds at most one welcome model.
                it.id("changelog:1")
                it.setMessageRes(R.string.text_welcome_back)
                // A null username falls back to an empty string as the format argument.
                it.setUsernameRes(
                        R.string.text_username_welcome_back_message, state.username() ?: ""
                )
            }.also {
                epoxyController.add(it)
            }

            // Changelogs
            changelog.forEach {
                ChangelogModel().also { model ->
                    model.setIdentifier(it.versionCode)
                    model.setChangelog(it)
                }.also { model -> epoxyController.add(model) }
            }
        }
    }
}
