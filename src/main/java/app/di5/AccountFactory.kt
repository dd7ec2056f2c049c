package app.di5

import app.core.port.TaskRepository
import app.usecase.GetTaskUseCase
import kotlin.jvm.functions.Function2

object AccountFactory : Function2<v0.a.c.n.a, v0.a.c.k.a, Any> {

    override fun invoke(scope: v0.a.c.n.a, parameters: v0.a.c.k.a): Any {
        // ConfigFactory and ViewModelFactory also request GetTaskUseCase by class through scope.a.
        return GetTaskUseCase(
            scope.a<TaskRepository>(
                TaskRepository::class,
                null,
                null
            )
        )
    }

}
