package app.di5

import app.core.port.FileRepository
import app.appointment.repository.FileHandlerImpl
import app.usecase.DeleteFileFromStorageUseCase
import app.usecase.DeleteFileFromTableUseCase
import kotlin.jvm.functions.Function2

object ReportServiceSingleDefinition : Function2<v0.a.c.n.a, v0.a.c.k.a, Any> {

    override fun invoke(scope: v0.a.c.n.a, parameters: v0.a.c.k.a): Any {
        // FileHandlerImpl gets the FileRepository first, then the storage-delete use case before
        // the table-delete one, as positional arguments.
        return FileHandlerImpl(
            scope.a<FileRepository>(
                FileRepository::class,
                null,
                null
            ),
            scope.a<DeleteFileFromStorageUseCase>(
                DeleteFileFromStorageUseCase::class,
                null,
                null
            ),
            scope.a<DeleteFileFromTableUseCase>(
                DeleteFileFromTableUseCase::class,
                null,
                null
            )
        )
    }

}
