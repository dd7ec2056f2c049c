package app.auth.local

/**
 * Per-account settings: the database name (the user's resource id), its setter and a clear.
 */
interface AccountSettings {
    val dbName: String?
    fun setDbName(dbName: String)
    fun clear()
}
