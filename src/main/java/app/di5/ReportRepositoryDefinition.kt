/*
 * Builds the report repository. The TaskLocalStore is resolved from this scope only when the lazy
 * value is first read, and that lazy value is unsynchronized.
 */
package app.di5

import app.appointment.repository.ReportRepositoryImpl
import kotlin.LazyThreadSafetyMode
import org.koin.core.definition.Definition

val ReportRepositoryDefinition: Definition<ReportRepositoryImpl> =
    {
        ReportRepositoryImpl(
            get(),
            lazy(LazyThreadSafetyMode.NONE, LazyServiceProvider(this, null, null))
        )
    }
