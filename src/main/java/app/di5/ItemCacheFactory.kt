package app.di5

import app.appointment.usecase.GetDriveTimeUseCase
import app.file.domain.FileIdProvider
import kotlin.jvm.functions.Function2

object ItemCacheFactory : Function2<v0.a.c.n.a, v0.a.c.k.a, Any> {

    /**
     * Builds GetDriveTimeUseCase from the FileIdProvider that scope.a returns, and passes it
     * nothing else.
     */
    override fun invoke(scope: v0.a.c.n.a, parameters: v0.a.c.k.a): Any {
        return GetDriveTimeUseCase(
            scope.a<FileIdProvider>(
                FileIdProvider::class,
                null,
                null
            )
        )
    }

}
