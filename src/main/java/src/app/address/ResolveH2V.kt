package app.address

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Resolves the shared AppDatabase and hands out its FileStatusStore. The parameters are unused.
 */
public object ResolveH2V : Function2<@ParameterName(name = "\$this\$single") Scope, @ParameterName(name = "it") ParametersHolder, FileStatusStore> {
  public override fun invoke(scope: Scope, parameters: ParametersHolder): FileStatusStore =
      scope.get<AppDatabase>(/* qualifier = */ null, /* parameters = */ null).fileStatusStore()
}
