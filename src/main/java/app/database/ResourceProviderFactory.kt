/*
 * Provides the Clock single as a DeviceInfo built from the Context registered in Koin, created
 * once and then shared.
 */
package app.database

import android.content.Context
import app.bootstrap.DeviceInfo
import app.core.port.Clock
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ResourceProviderFactory : Function2<Scope, DefinitionParameters, Clock> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): DeviceInfo {
        return DeviceInfo(p1.get<Context>())
    }
}
