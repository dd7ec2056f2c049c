package app.di4

import app.sync.buffering.TimelogRepositoryImpl
import org.koin.core.definition.Definition

/**
 * The remote data source and the buffering repository are both resolved by parameter type.
 */
val SyncRecordFactory: Definition<TimelogRepositoryImpl>
        = { TimelogRepositoryImpl(
            timelogRemoteDataSource = get(),
            bufferingRepository = get()
        )
}
