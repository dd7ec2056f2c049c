/*
 * Creates a TaskDaoHolder that pairs an AppointmentTaskDao with a FileHeaderDao, both taken from
 * the Koin scope. LocalStoreSingleDefinition takes a TaskDaoHolder to build FileLocalDataSource.
 */
package app.di5

import app.dao.AppointmentTaskDao
import app.dao.FileHeaderDao
import app.db.wrapper.TaskDaoHolder
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ReportSyncSingleDefinition : Function2<Scope, DefinitionParameters, TaskDaoHolder> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): TaskDaoHolder {
        // The appointment DAO is passed first and the file-header DAO second.
        return TaskDaoHolder(
            scope.get<AppointmentTaskDao>(
                AppointmentTaskDao::class,
                null,
                null,
            ),
            scope.get<FileHeaderDao>(
                FileHeaderDao::class,
                null,
                null,
            )
        )
    }

}
