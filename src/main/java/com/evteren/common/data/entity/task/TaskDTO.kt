/*
 * Carries one task to and from JSON through a Moshi-generated adapter, which maps each quoted key
 * to its property, so a Kotlin name can differ from its wire key, as "files" fills fileHeaders.
 * Nested data arrives as the other DTOs in this package.
 */
package com.evteren.common.data.entity.task

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.evteren.commonDomain.entity.task.SignOffConfig
import java.time.Duration
import java.time.Instant
import java.time.ZonedDateTime
import java.util.UUID

/**
 * Only taskInfos has a default, so a missing "infos" key gives an empty list. Every other non-null
 * property must be present and non-null, while the nullable ones take null.
 */
@JsonClass(generateAdapter = true)
data class TaskDTO(
    @Json(name = "id") val id: UUID,
    @Json(name = "cni") val cni: Long,
    @Json(name = "ticket") val ticketId: Long,
    @Json(name = "initialTicketCreation") val initialTicketCreation: Instant,
    @Json(name = "priority") val priority: Int?,
    @Json(name = "vipStatus") val vipStatus: Boolean,
    @Json(name = "escalated") val escalated: Boolean,
    @Json(name = "issueDescription") val issueDescription: String,
    @Json(name = "planedBeginTime") val planedBeginTime: Instant?,
    @Json(name = "estimatedDuration") val estimatedDuration: Duration?,
    @Json(name = "device") val device: DeviceDTO,
    @Json(name = "lsdt") val lsdt: ZonedDateTime?,
    @Json(name = "category") val taskCategory: TaskCategoryDTO,
    @Json(name = "subCategory") val taskSubCategory: TaskSubCategoryDTO,
    @Json(name = "history") val history: List<TaskHistoryDTO>,
    @Json(name = "statuses") val statuses: List<TaskStatusUpdateDTO>,
    @Json(name = "infos") val taskInfos: List<TaskInfoDTO> = listOf(),
    @Json(name = "files") val fileHeaders: List<FileHeaderDTO>,
    @Json(name = "signOffConfig") val signOffConfig: SignOffConfig,
    @Json(name = "cne") val cne: String?,
    @Json(name = "cneParent") val cneParent: String?,
    @Json(name = "shortDescription") val shortDescription: String?,
)
