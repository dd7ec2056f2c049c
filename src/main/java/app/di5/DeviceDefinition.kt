/*
 * Builds GetTicketUseCase, resolving its repository by type from Koin.
 */
package app.di5

import app.usecase.GetTicketUseCase
import org.koin.core.definition.Definition

val deviceServiceModuleDefinition: Definition<GetTicketUseCase> = {
    GetTicketUseCase(
        repository = get(),
    )
}
