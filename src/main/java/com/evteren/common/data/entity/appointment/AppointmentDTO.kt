/*
 * Carries one appointment for JSON transfer: a preferred time window, address, confirmation flag,
 * tasks and status updates. Parameters with defaults may be missing from the JSON, in which case
 * the adapter applies their defaults.
 */
package com.evteren.common.data.entity.appointment

import com.evteren.common.data.entity.task.AddressDTO
import com.evteren.common.data.entity.task.CustomerDTO
import com.evteren.common.data.entity.task.TaskDTO
import com.squareup.moshi.JsonClass
import java.time.Instant
import java.util.UUID

@JsonClass(generateAdapter = true)
data class AppointmentDTO(
    val id: UUID,
    val preferredFrom: Instant,
    val preferredTo: Instant,
    val lastModifiedAt: String,
    val type: String? = null,
    val zoneId: String? = null,
    val tasks: List<TaskDTO> = emptyList(),
    val customer: CustomerDTO? = null,
    val address: AddressDTO,
    val confirmed: Boolean,
    val statuses: List<AppointmentStatusUpdateDTO> = emptyList(),
    val expectedDriveDuration: Long? = null
)
