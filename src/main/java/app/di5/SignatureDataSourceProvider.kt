/*
 * Provides a TaskStateRepository backed by the TaskDaoWrapper from the scope; definition
 * parameters are not read.
 */
package app.di5

import app.db.wrapper.TaskDaoWrapper
import app.sync.mapping.TaskStateRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SignatureDataSourceProvider : (Scope, DefinitionParameters) -> TaskStateRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): TaskStateRepository {
        return TaskStateRepository(
            scope.get<TaskDaoWrapper>()
        )
    }

}
