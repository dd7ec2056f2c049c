package app.auth

import app.auth.jwt.JwtPayloadDecoder
import b.k.a.e0

val TokenParserFactory: (v0.a.c.n.a, v0.a.c.k.a) -> JwtPayloadDecoder = { scope, _ ->
    JwtPayloadDecoder(scope.a(e0::class, null, null))
}
