package app.auth.local

class TokenStore(val settings: LocalSettings) {
    /**
     * Clears the tokens first and then the tenant.
     */
    fun clear() {
        settings.clearTokens()
        settings.clearTenant()
    }

    fun saveTokens(accessToken: String, refreshToken: String) {
        settings.setAccessToken(accessToken)
        settings.setRefreshToken(refreshToken)
    }
}
