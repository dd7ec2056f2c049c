/*
 * Koin definition that passes the resolved PreferencesHolder positionally to a new
 * SaveSyncTimeUseCase.
 */
package app.di4

import app.sync.buffering.PreferencesHolder
import app.sync.usecase.SaveSyncTimeUseCase
import org.koin.core.definition.Definition

val SyncStateFactory: Definition<SaveSyncTimeUseCase> = {
val appSession : PreferencesHolder = get()
    SaveSyncTimeUseCase (appSession )
          }
