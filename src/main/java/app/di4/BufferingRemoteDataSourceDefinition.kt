package app.di4

import app.data.source.BufferingRemoteDataSource
import v0.a.c.n.Scope

/**
 * Each get() is inferred from its constructor parameter's type, in order.
 */
val BufferingRemoteDataSourceDefinition: Scope.(v0.a.c.k.a) -> BufferingRemoteDataSource =
    {
        BufferingRemoteDataSource(get(), get())
    }
