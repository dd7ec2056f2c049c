package app.di5

import app.usecase.GetActualWorkingTimeUseCase
import app.usecase.GetTaskUseCase
import kotlin.jvm.functions.Function2

object ConfigFactory : Function2<v0.a.c.n.a, v0.a.c.k.a, Any> {

    override fun invoke(scope: v0.a.c.n.a, parameters: v0.a.c.k.a): Any {
        // Working time goes through GetTaskUseCase; no repository is passed in directly.
        return GetActualWorkingTimeUseCase(
            scope.a<GetTaskUseCase>(GetTaskUseCase::class, null, null)
        )
    }

}
