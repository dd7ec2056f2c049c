package app.auth.local

/**
 * Local storage for the signed-in user, tenant and the two tokens.
 */
interface LocalSettings {
    fun setUsername(username: String)
    fun clearTokens()
    fun clearUser()
    fun getTenant(): String
    var accessToken: String
    var refreshToken: String
}
