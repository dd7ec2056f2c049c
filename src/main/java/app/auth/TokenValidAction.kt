package app.auth

import kotlinx.coroutines.CoroutineScope

/**
 * Reports through TokenExpiredController that the token is valid again.
 */
class TokenValidAction : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TokenExpiredController.tokenValidity.emit(false)
    }
}
