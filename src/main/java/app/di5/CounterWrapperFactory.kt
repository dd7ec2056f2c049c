package app.di5

import app.usecase.GetJalneRiaFlowUseCase
import app.usecase.GetJalneRiaUseCase
import kotlin.jvm.functions.Function2

object CounterWrapperFactory : Function2<v0.a.c.n.a, v0.a.c.k.a, Any> {

    /**
     * Each call builds a new GetJalneRiaUseCase around the GetJalneRiaFlowUseCase that scope.a
     * returns.
     */
    override fun invoke(scope: v0.a.c.n.a, parameters: v0.a.c.k.a): Any {
        return GetJalneRiaUseCase(
            scope.a<GetJalneRiaFlowUseCase>(
                GetJalneRiaFlowUseCase::class, null, null
            )
        )
    }

}
