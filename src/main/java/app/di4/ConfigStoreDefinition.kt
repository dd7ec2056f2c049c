/*
 * Koin definition building a TaskDaoHolder from one dependency resolved in scope.
 */
package app.di4

import app.monitoring.datasource.TaskDaoHolder
import org.koin.core.scope.Scope

val ConfigStoreDefinition: Scope.(org.koin.core.parameter.DefinitionParameters) -> TaskDaoHolder = {
    TaskDaoHolder(get())
}
