/*
 * Wraps the Koin-resolved notifications repository in a subscribe use case; because it is
 * registered as a factory, each lookup yields a new instance.
 */
package app.messaging.di

import app.fcm.repository.FcmNotificationsRepository
import app.fcm.usecase.SubscribeUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SyncUseCaseFactory {
    operator fun invoke(scope: Scope, params: DefinitionParameters): SubscribeUseCase =
        SubscribeUseCase(scope.get<FcmNotificationsRepository>())
}
