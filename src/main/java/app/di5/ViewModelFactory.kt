package app.di5

import app.report.signoff.SignOffUseCases
import app.usecase.GetAppointmentUseCase
import app.usecase.GetJalneRiaUseCase
import app.usecase.GetTaskUseCase
import kotlin.jvm.functions.Function2

object ViewModelFactory : Function2<v0.a.c.n.a, v0.a.c.k.a, Any> {

    override fun invoke(scope: v0.a.c.n.a, parameters: v0.a.c.k.a): Any {
        val getAppointmentUseCase = scope.a<GetAppointmentUseCase>(GetAppointmentUseCase::class, null, null)
        val getJalneRiaUseCase = scope.a<GetJalneRiaUseCase>(
            GetJalneRiaUseCase::class,
            null,
            null
        )
        val getTaskUseCase = scope.a<GetTaskUseCase>(
            GetTaskUseCase::class,
            null,
            null
        )
        // The lookups above run appointment, task parts, task, but SignOffUseCases takes
        // appointment, task, task parts, so keep this argument order if they move.
        return SignOffUseCases(
            getAppointmentUseCase,
            getTaskUseCase,
            getJalneRiaUseCase
        )
    }

}
