package app.auth.local

/**
 * Per-account settings: read-only username, a tenant setter and a full clear.
 */
interface AccountSettings {
    val username: String
    fun setTenant(tenant: String)
    fun clear()
}
