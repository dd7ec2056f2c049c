package app.di4

import app.data.source.BufferingLocalDataSource
import v0.a.c.n.Scope

/**
 * Builds a BufferingLocalDataSource from one dependency resolved from the scope.
 */
val BufferingLocalDataSourceDefinition: Scope.(v0.a.c.k.a) -> BufferingLocalDataSource =
    {
        BufferingLocalDataSource(get())
    }
