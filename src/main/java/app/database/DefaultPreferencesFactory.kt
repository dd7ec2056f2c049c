package app.database

import android.content.SharedPreferences
import android.preference.PreferenceManager
import org.koin.core.scope.Scope

internal object DefaultPreferencesFactory : Function2<Scope, v0.a.c.k.a, SharedPreferences> {
    override fun invoke(scope: Scope, context: v0.a.c.k.a): SharedPreferences {
        // Android keeps one default preferences file per app, so every resolution sees the same
        // stored values.
        return PreferenceManager.getDefaultSharedPreferences(e.a.a.a.y0.m.o1.c.x(scope))
    }

}
