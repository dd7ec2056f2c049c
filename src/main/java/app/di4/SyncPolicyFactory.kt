/*
 * Koin definition that creates GetRunningStateUseCase, with its running-state dependency resolved
 * by parameter type.
 */
package app.di4

import app.usecase.GetRunningStateUseCase
import org.koin.core.definition.Definition

val SyncPolicyFactory: Definition<GetRunningStateUseCase>
    = { GetRunningStateUseCase(applicationRunningState = get()) }
