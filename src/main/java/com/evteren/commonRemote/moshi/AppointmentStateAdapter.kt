/*
 * Moshi adapter that turns an appointment-state JSON string into an AppointmentState through
 * AppointmentStateEnumeration, and writes it back as the enumeration's name.
 */
package com.evteren.commonRemote.moshi

import com.evteren.commonDomain.entity.task.AppointmentState
import com.evteren.commonDomain.entity.task.AppointmentStateEnumeration
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

object AppointmentStateAdapter {

    @FromJson
    fun fromJson(string: String): AppointmentState {
        // Any IllegalArgumentException from the lookup gives New instead of failing the parse.
        return try {
            AppointmentState.fromEnumeration(
                AppointmentStateEnumeration.valueOf(string)
            )
        } catch (exception: IllegalArgumentException) {
            AppointmentState.New
        }
    }

    @ToJson
    fun toJson(appointmentState: AppointmentState): String {
        return appointmentState.enumeration.name
    }
}
