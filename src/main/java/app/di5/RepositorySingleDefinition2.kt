package app.di5

import app.data.remote.FileRemoteDataSource
import app.remote.api.FileApi
import kotlin.jvm.functions.Function2

object RepositorySingleDefinition2 : Function2<v0.a.c.n.a, v0.a.c.k.a, Any> {
    override fun invoke(scope: v0.a.c.n.a, parameters: v0.a.c.k.a): Any {
        // Each call wraps the FileApi from scope.a in a new FileRemoteDataSource.
        return FileRemoteDataSource(
            scope.a<FileApi>(
                FileApi::class,
                null,
                null,
            )
        )
    }

}
