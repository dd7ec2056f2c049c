package app.settings.di

import android.content.Context
import android.content.SharedPreferences
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Opens a private SharedPreferences file named "settings_preferences", using the Context found in
 * the scope.
 */
object SharedPrefsProvider : (Scope, DefinitionParameters) -> SharedPreferences {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SharedPreferences =
        scope.get<Context>().getSharedPreferences("settings_preferences", Context.MODE_PRIVATE)
}
