/*
 * Wraps a SharedPreferences instance and exposes it again as preferences.
 */
package app.sync.buffering

import android.content.SharedPreferences

class PreferencesHolder(
    val sharedPreferences: SharedPreferences
) {
    val preferences: SharedPreferences
        get() = sharedPreferences
}
