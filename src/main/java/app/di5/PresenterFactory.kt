package app.di5

import app.core.port.ReportRepository
import app.usecase.SendReportUseCase
import app.usecase.SyncUpdateUseCases
import kotlin.jvm.functions.Function2

object PresenterFactory : Function2<v0.a.c.n.a, v0.a.c.k.a, Any> {
    override fun invoke(scope: v0.a.c.n.a, parameters: v0.a.c.k.a): Any {
        val syncUpdateUseCases = scope.a<SyncUpdateUseCases>(
            SyncUpdateUseCases::class, null, null
        )
        val reportRepository = scope.a<ReportRepository>(
            ReportRepository::class,
            null,
            null
        )
        // ReportValuesMapper is passed as the object itself, not taken from scope, so every
        // SendReportUseCase shares one stateless mapper.
        return SendReportUseCase(
            reportRepository,
            syncUpdateUseCases,
            ReportValuesMapper
        )
    }

}
