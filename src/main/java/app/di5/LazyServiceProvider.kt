package app.di5

import app.sync.TaskLocalStore
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

// Resolves the TaskLocalStore from the scope when the lazy value is first read
internal class LazyServiceProvider(
    private val scope: Scope,
    qualifier: Qualifier?,
    parameters: ParametersDefinition?
) : () -> TaskLocalStore {
    /**
     * Every call does a fresh scope lookup. The lazy in ReportRepositoryDefinition limits this to
     * the first read.
     */
    override fun invoke(): TaskLocalStore {
        return scope.get()
    }
}
