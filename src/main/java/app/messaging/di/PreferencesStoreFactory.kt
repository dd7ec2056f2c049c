/*
 * Builds the local subscription data source on the SharedPreferences that Koin resolves from the
 * scope; the lookup fails if none is registered.
 */
package app.messaging.di

import android.content.SharedPreferences
import app.fcm.datasource.SubscriptionLocalDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PreferencesStoreFactory {
    operator fun invoke(scope: Scope, params: DefinitionParameters): SubscriptionLocalDataSource =
        SubscriptionLocalDataSource(scope.get<SharedPreferences>())
}
