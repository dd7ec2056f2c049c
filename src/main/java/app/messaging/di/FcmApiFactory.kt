/*
 * Creates the FcmMessagingApi implementation from the Retrofit instance that Koin resolves under
 * the authorizedRetrofit qualifier, so its requests use that client.
 */
package app.messaging.di

import app.fcm.api.FcmMessagingApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object FcmApiFactory {
    operator fun invoke(scope: Scope, params: DefinitionParameters): FcmMessagingApi =
        scope.get<Retrofit>(named("authorizedRetrofit"))
            .create(FcmMessagingApi::class.java)
}
