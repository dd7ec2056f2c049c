/*
 * Builds a new AppointmentStatusDao from a dependency taken from the Koin scope and ignores the
 * definition parameters.
 */
package app.address

import app.dao.AppointmentStatusDao
import org.koin.core.scope.Scope

object SynchronizationRepositoryFactory : Function2<Scope,
    org.koin.core.parameter.DefinitionParameters, AppointmentStatusDao> {
  override operator fun invoke(p1: Scope, p2: org.koin.core.parameter.DefinitionParameters):
      AppointmentStatusDao = AppointmentStatusDao(p1.get())
}
