/*
 * Builds the OkHttp TokenAuthenticator from a Koin scope, giving the refresh logic its API, token
 * store, settings holder and JWT decoder.
 */
package app.auth

import app.auth.jwt.JwtPayloadDecoder
import app.auth.local.TokenStore
import app.auth.local.UserSettingsHolder
import app.auth.refresh.TokenAuthenticator
import app.auth.remote.AuthApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Definition parameters are ignored, and every dependency is resolved from the scope with no
 * qualifier.
 */
val AuthenticatorFactory : (Scope, DefinitionParameters) -> TokenAuthenticator = { scope, _ ->
        TokenAuthenticator(scope.get(AuthApi::class, null, null) , scope.get(TokenStore::class, null, null) ,
            scope.get(UserSettingsHolder::class, null, null) , scope.get(JwtPayloadDecoder::class, null, null))
    }
