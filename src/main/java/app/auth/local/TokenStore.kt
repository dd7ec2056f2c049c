package app.auth.local

class TokenStore(private val settings: LocalSettings) {
    /**
     * Clears the tokens first and then the user data.
     */
    fun clear() {
        settings.clearTokens()
        settings.clearUser()
    }

    fun saveTokens(accessToken: String, refreshToken: String) {
        settings.accessToken = accessToken
        settings.refreshToken = refreshToken
    }
}
