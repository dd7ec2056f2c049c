/*
 * Supplies a JwtPayloadDecoder built on the Moshi instance held in the scope.
 */
package app.auth

import app.auth.jwt.JwtPayloadDecoder
import com.squareup.moshi.Moshi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Any passed parameters are unused.
 */
val TokenParserFactory: (Scope, DefinitionParameters) -> JwtPayloadDecoder = { scope, _ ->
    JwtPayloadDecoder(scope.get(Moshi::class, null, null))
}
