/*
 * Builds OnboardingPrefs from one dependency that the Koin scope resolves by the constructor's
 * parameter type, ignoring definition parameters.
 */
package app.database

import app.onboarding.prefs.OnboardingPrefs
import org.koin.core.scope.Scope

object SettingsStoreFactory : Function2<Scope, org.koin.core.parameter.DefinitionParameters, OnboardingPrefs> {
    override fun invoke(scope: Scope, params: org.koin.core.parameter.DefinitionParameters): OnboardingPrefs {
        return OnboardingPrefs(scope.get())
    }

}
