package app.address

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Resolves the shared AppDatabase and hands out its UserProfileStore. The parameters are unused.
 */
public object ResolveH2V : Function2<@ParameterName(name = "\$this\$single") Scope, @ParameterName(name = "it") DefinitionParameters, UserProfileStore> {
  public override fun invoke(scope: Scope, parameters: DefinitionParameters): UserProfileStore =
      scope.get<AppDatabase>(/* qualifier = */ null, /* parameters = */ null).materialQueries()
}
