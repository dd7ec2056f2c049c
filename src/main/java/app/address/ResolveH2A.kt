package app.address

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Resolves the shared AppDatabase and returns its userRepository(). The parameters are ignored.
 */
public object ResolveH2A : Function2<@ParameterName(name = "\$this\$single") Scope, @ParameterName(name = "it") DefinitionParameters, TaskStateQueries> {
  public override fun invoke(scope: Scope, parameters: DefinitionParameters): TaskStateQueries =
      scope.get<AppDatabase>(/* qualifier = */ null, /* parameters = */ null).userRepository()
}
