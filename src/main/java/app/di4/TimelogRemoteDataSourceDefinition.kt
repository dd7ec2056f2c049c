package app.di4

import app.data.source.TimelogRemoteDataSource
import v0.a.c.n.Scope

/**
 * Builds a TimelogRemoteDataSource from one dependency resolved from the scope.
 */
val TimelogRemoteDataSourceDefinition: Scope.(v0.a.c.k.a) -> TimelogRemoteDataSource = {
    TimelogRemoteDataSource(get())
}
