/*
 * Provides a FileLocalDataSource backed by the TaskDaoHolder from the Koin scope.
 * ReportSyncSingleDefinition in this package builds a TaskDaoHolder of that type from two DAOs.
 */
package app.di5

import app.data.local.FileLocalDataSource
import app.db.wrapper.TaskDaoHolder
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object LocalStoreSingleDefinition : Function2<Scope, DefinitionParameters, FileLocalDataSource> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): FileLocalDataSource {
        return FileLocalDataSource(
            scope.get<TaskDaoHolder>(
                TaskDaoHolder::class,
                null,
                null
            )
        )
    }

}
