package app.address

import org.koin.core.scope.Scope

object PartDbThirdResolver :
    Function2<Scope, org.koin.core.parameter.DefinitionParameters, PartUsageInfoRepository> {
  /**
   * p2 is ignored. Returns the roleQueries of the scope's AppDatabase.
   */
  override operator fun invoke(p1: Scope, p2: org.koin.core.parameter.DefinitionParameters):
      PartUsageInfoRepository = p1.get<AppDatabase>().roleQueries()
}
