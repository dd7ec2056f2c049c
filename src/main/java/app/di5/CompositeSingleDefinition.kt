package app.di5

import app.data.local.FileLocalDataSource
import app.data.remote.FileRemoteDataSource
import app.data.repository.FileRepositoryImpl
import app.file.domain.FileStorageRepository
import kotlin.jvm.functions.Function2

object CompositeSingleDefinition : Function2<v0.a.c.n.a, v0.a.c.k.a, Any> {

    override fun invoke(scope: v0.a.c.n.a, parameters: v0.a.c.k.a): Any {
        // FileRepositoryImpl gets its remote source, local source and FileStorageRepository as
        // positional arguments, in that order.
        return FileRepositoryImpl(
            scope.a<FileRemoteDataSource>(FileRemoteDataSource::class, null, null),
            scope.a<FileLocalDataSource>(FileLocalDataSource::class, null, null),
            scope.a<FileStorageRepository>(FileStorageRepository::class, null, null)
        )
    }

}
