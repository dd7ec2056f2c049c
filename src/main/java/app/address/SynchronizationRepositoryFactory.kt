package app.address

import app.dao.AppointmentStatusDao
import org.koin.core.scope.Scope

object SynchronizationRepositoryFactory : Function2<Scope,
    v0.a.c.k.a, AppointmentStatusDao> {
  /**
   * p2 is ignored. Builds a new AppointmentStatusDao on every call from the scope.
   */
  override operator fun invoke(p1: Scope, p2: v0.a.c.k.a):
      AppointmentStatusDao = AppointmentStatusDao(p1.get())
}
