/*
 * Provides an AppointmentSyncRepository backed by the AppointmentDaoWrapper resolved from the
 * scope; the wrapper is its only dependency, and definition parameters are ignored.
 */
package app.di5

import app.db.wrapper.AppointmentDaoWrapper
import app.sync.mapping.AppointmentSyncRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ReportDataSourceProvider : (Scope, DefinitionParameters) -> AppointmentSyncRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AppointmentSyncRepository {
        val appointmentDaoWrapper = scope.get<AppointmentDaoWrapper>()

        return AppointmentSyncRepository(
            appointmentDaoWrapper
        )
    }
}
