package app.auth

import app.auth.jwt.JwtPayloadDecoder
import app.auth.local.TokenStore
import app.auth.local.UserSettingsHolder
import app.auth.refresh.TokenAuthenticator
import app.auth.remote.AuthApi

val AuthenticatorFactory : (v0.a.c.n.a, v0.a.c.k.a) -> TokenAuthenticator = { scope, _ ->
        TokenAuthenticator(scope.a(AuthApi::class, null, null) , scope.a(TokenStore::class, null, null) ,
            scope.a(UserSettingsHolder::class, null, null) , scope.a(JwtPayloadDecoder::class, null, null))
    }
