/*
 * Keeps the access token, refresh token and tenant as nullable strings in SharedPreferences, each
 * under its own key. The getters return null when a value was never set or has been removed.
 * clearTokens drops both tokens together, while the tenant stays until clearTenant is called.
 */
package app.storage

import android.content.SharedPreferences
import androidx.core.content.edit
import app.auth.local.LocalSettings

class TokenStore(private val preferences: SharedPreferences) : LocalSettings {

    override val refreshToken: String?
        get() = preferences.getString(REFRESH_TOKEN_KEY, null)

    override val tenant: String?
        get() = preferences.getString(TOKEN_TENANT_KEY, null)

    override fun setTenant(tenant: String) {
        preferences.edit {
            putString(TOKEN_TENANT_KEY, tenant)
        }
    }

    override val accessToken: String?
        get() = preferences.getString(ACCESS_TOKEN_KEY, null)

    override fun setAccessToken(token: String) {
        preferences.edit {
            putString(ACCESS_TOKEN_KEY, token)
        }
    }

    override fun setRefreshToken(token: String) {
        preferences.edit {
            putString(REFRESH_TOKEN_KEY, token)
        }
    }

    override fun clearTokens() {
        // Both removals go in one edit batch, so readers never see one token removed while the
        // other is still kept.
        preferences.edit {
            remove(REFRESH_TOKEN_KEY)
            remove(ACCESS_TOKEN_KEY)
        }
    }

    override fun clearTenant() {
        preferences.edit {
            remove(TOKEN_TENANT_KEY)
        }
    }

    companion object {
        private const val TOKEN_TENANT_KEY = "TOKEN_TENANT_KEY"
        private const val REFRESH_TOKEN_KEY = "REFRESH_TOKEN_KEY"
        private const val ACCESS_TOKEN_KEY = "ACCESS_TOKEN_KEY"
    }
}
