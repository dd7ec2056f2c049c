package app.di5

import app.data.local.FileLocalDataSource
import app.db.wrapper.TaskDaoHolder
import kotlin.jvm.functions.Function2

object LocalStoreSingleDefinition : Function2<v0.a.c.n.a, v0.a.c.k.a, Any> {

    override fun invoke(scope: v0.a.c.n.a, parameters: v0.a.c.k.a): Any {
        // FileLocalDataSource gets both DAOs inside one TaskDaoHolder rather than as separate
        // arguments.
        return FileLocalDataSource(
            scope.a<TaskDaoHolder>(
                TaskDaoHolder::class,
                null,
                null
            )
        )
    }

}
