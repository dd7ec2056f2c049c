/*
 * Builds the remote subscription data source around the FcmMessagingApi resolved from the Koin
 * scope, which must therefore hold an API definition.
 */
package app.messaging.di

import app.fcm.api.FcmMessagingApi
import app.fcm.datasource.SubscriptionRemoteDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object FcmDataSourceFactory {
    operator fun invoke(scope: Scope, params: DefinitionParameters): SubscriptionRemoteDataSource =
        SubscriptionRemoteDataSource(
            scope.get<FcmMessagingApi>()
        )
}
