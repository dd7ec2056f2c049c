/*
 * Koin definition that builds a Moshi instance with adapters for UUIDs, several date-time and
 * duration types, and the task, part, appointment and sign-off-config types, ignoring the scope
 * and parameters.
 */
package app.di3

import com.evteren.commonRemote.moshi.AppointmentStateAdapter
import com.evteren.commonRemote.moshi.DurationAdapter
import com.evteren.commonRemote.moshi.InstantAdapter
import com.evteren.commonRemote.moshi.OffsetDateTimeAdapter
import com.evteren.commonRemote.moshi.PartStateAdapter
import com.evteren.commonRemote.moshi.SignOffConfigAdapter
import com.evteren.commonRemote.moshi.TaskStateAdapter
import com.evteren.commonRemote.moshi.UuidAdapter
import com.evteren.commonRemote.moshi.ZonedDateTimeAdapter
import com.squareup.moshi.Moshi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Builds Moshi instance with adapters
 */
object MoshiConfig : (Scope, DefinitionParameters) -> Moshi {
  /**
   * Each call builds a new Moshi, but NetworkModules registers this as a single, so Koin builds it
   * once per container; Moshi checks adapters in the order they are added.
   */
  override fun invoke(scope: Scope, parameters: DefinitionParameters): Moshi = Moshi.Builder()
    .add(UuidAdapter)
    .add(ZonedDateTimeAdapter)
    .add(OffsetDateTimeAdapter)
    .add(DurationAdapter)
    .add(InstantAdapter)
    .add(TaskStateAdapter)
    .add(PartStateAdapter)
    .add(AppointmentStateAdapter)
    .add(SignOffConfigAdapter)
    .build()
}
