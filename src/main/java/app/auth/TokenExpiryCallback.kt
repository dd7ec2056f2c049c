package app.auth

/**
 * Callbacks to inform that token has expired
 */
interface TokenExpiryCallback {
    /**
     * Receives event when token has expired
     */
    fun onExpired()

    /**
     * Receives error message
     */
    fun onError(errorMessage: String)
}
