package app.auth.local

/**
 * Local storage for the tenant and the two tokens.
 */
interface LocalSettings {
    val accessToken: String?
    val refreshToken: String?
    val tenant: String?
    fun setTenant(tenant: String)
    fun setAccessToken(token: String)
    fun setRefreshToken(token: String)
    fun clearTokens()
    fun clearTenant()
}
