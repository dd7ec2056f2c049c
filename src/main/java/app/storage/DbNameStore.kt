/*
 * Persists one optional database name in SharedPreferences under a single key; the getter returns
 * null until setDbName runs or after clear.
 */
package app.storage

import android.content.SharedPreferences
import androidx.core.content.edit
import app.auth.local.AccountSettings

class DbNameStore(private val preferences: SharedPreferences) : AccountSettings {

    override val dbName: String?
        get() = preferences.getString(DB_NAME_KEY, null)

    override fun setDbName(dbName: String) {
        // The default edit applies asynchronously, so memory updates at once and disk later.
        preferences.edit {
            putString(DB_NAME_KEY, dbName)
        }
    }

    override fun clear() {
        preferences.edit {
            remove(DB_NAME_KEY)
        }
    }

    companion object {
        private const val DB_NAME_KEY = "DB_NAME_KEY"
    }
}
