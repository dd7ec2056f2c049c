package app.di5

import app.dao.AppointmentTaskDao
import app.dao.FileHeaderDao
import app.db.wrapper.TaskDaoHolder
import kotlin.jvm.functions.Function2

object ReportSyncSingleDefinition : Function2<v0.a.c.n.a, v0.a.c.k.a, Any> {

    override fun invoke(scope: v0.a.c.n.a, parameters: v0.a.c.k.a): Any {
        // Puts the AppointmentTaskDao and FileHeaderDao, in that positional order, into one
        // TaskDaoHolder, the type FileLocalDataSource takes.
        return TaskDaoHolder(
            scope.a<AppointmentTaskDao>(
                AppointmentTaskDao::class,
                null,
                null,
            ),
            scope.a<FileHeaderDao>(
                FileHeaderDao::class,
                null,
                null,
            )
        )
    }

}
