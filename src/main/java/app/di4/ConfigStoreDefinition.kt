package app.di4

import app.monitoring.datasource.TaskDaoHolder
import v0.a.c.n.Scope

/**
 * Builds a TaskDaoHolder from one dependency resolved from the scope.
 */
val ConfigStoreDefinition: Scope.(v0.a.c.k.a) -> TaskDaoHolder = {
    TaskDaoHolder(get())
}
