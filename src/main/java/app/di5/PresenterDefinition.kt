/*
 * Builds TicketPollingUseCase, resolving its repository by type from Koin.
 */
package app.di5

import app.usecase.TicketPollingUseCase
import org.koin.core.definition.Definition

val notificationPresenterModuleDefinition: Definition<TicketPollingUseCase> = { TicketPollingUseCase(repository = get()) }
