/*
 * Provides TaskLocalStore as a new ReportRepository; because the registration is single, the
 * repository is built once and then shared.
 */
package app.database

import app.bootstrap.ReportRepository
import app.sync.TaskLocalStore
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object DefaultSettingsFactory : Function2<Scope, DefinitionParameters, TaskLocalStore> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): ReportRepository {
        return ReportRepository()
    }
}
