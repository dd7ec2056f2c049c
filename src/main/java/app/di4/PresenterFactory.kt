/*
 * Builds a SyncTimeUseCase from one dependency resolved through get().
 */
package app.di4

import app.sync.usecase.SyncTimeUseCase
import org.koin.core.definition.Definition

internal val PresenterFactory: Definition<SyncTimeUseCase> = {
    SyncTimeUseCase(get())
}
