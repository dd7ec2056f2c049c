package app.di5

import app.core.port.FileRepository
import app.usecase.DeleteFileFromStorageUseCase
import app.usecase.DeleteUploadedFilesFromStorageUseCase
import kotlin.jvm.functions.Function2

object SettingsFactory : Function2<v0.a.c.n.a, v0.a.c.k.a, Any> {

    override fun invoke(scope: v0.a.c.n.a, parameters: v0.a.c.k.a): Any {
        // Gets only the FileRepository and DeleteFileFromStorageUseCase; unlike FileHandlerImpl,
        // it is passed no table-delete use case.
        return DeleteUploadedFilesFromStorageUseCase(
            scope.a<FileRepository>(
                FileRepository::class,
                null,
                null
            ),
            scope.a<DeleteFileFromStorageUseCase>(
                DeleteFileFromStorageUseCase::class,
                null,
                null
            )
        )
    }


}
