/*
 * Assembles the notifications repository from the remote and local subscription data sources
 * resolved from the Koin scope, remote first and then local, matching the constructor's argument
 * order.
 */
package app.messaging.di

import app.fcm.datasource.SubscriptionLocalDataSource
import app.fcm.datasource.SubscriptionRemoteDataSource
import app.fcm.repository.FcmNotificationsRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SyncRepositoryFactory {
    operator fun invoke(scope: Scope, params: DefinitionParameters): FcmNotificationsRepository =
        FcmNotificationsRepository(
            scope.get<SubscriptionRemoteDataSource>(),
            scope.get<SubscriptionLocalDataSource>()
        )
}
