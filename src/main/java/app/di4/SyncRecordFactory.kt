package app.di4

import app.sync.buffering.TimelogRepositoryImpl
import org.koin.core.definition.Definition

/**
 * The remote and local data sources are both resolved by parameter type.
 */
val SyncRecordFactory: Definition<TimelogRepositoryImpl>
        = { TimelogRepositoryImpl(
            remoteDataSource = get(),
            localDataSource = get()
        )
}
