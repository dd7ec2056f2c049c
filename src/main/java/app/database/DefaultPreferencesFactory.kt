/*
 * Resolves the Android context from the Koin scope and returns its default SharedPreferences;
 * androidContext() fails if no Android context was registered with Koin.
 */
package app.database

import android.content.SharedPreferences
import android.preference.PreferenceManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

internal object DefaultPreferencesFactory : Function2<Scope, org.koin.core.parameter.DefinitionParameters, SharedPreferences> {
    override fun invoke(scope: Scope, context: org.koin.core.parameter.DefinitionParameters): SharedPreferences {
        return PreferenceManager.getDefaultSharedPreferences(scope.androidContext())
    }

}
