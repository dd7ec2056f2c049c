package app.di5

import app.core.port.ReportRepository
import app.usecase.GetTicketUseCase2
import kotlin.jvm.functions.Function2

object NoteWrapperFactory : Function2<v0.a.c.n.a, v0.a.c.k.a, Any> {

    /**
     * Each call builds a new GetTicketUseCase2 over the ReportRepository that scope.a returns.
     */
    override fun invoke(scope: v0.a.c.n.a, parameters: v0.a.c.k.a): Any {
        return GetTicketUseCase2(
            scope.a<ReportRepository>(
                ReportRepository::class,
                null,
                null
            )
        )
    }

}
