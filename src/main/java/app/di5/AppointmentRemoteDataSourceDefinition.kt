/*
 * Builds the appointment remote data source, resolving both constructor arguments from the calling
 * scope by type.
 */
package app.di5

import app.data.remote2.AppointmentRemoteDataSource
import org.koin.core.definition.Definition

val AppointmentRemoteDataSourceDefinition: Definition<AppointmentRemoteDataSource> =
    {
        AppointmentRemoteDataSource(
            get(),
            get()
        )
    }
