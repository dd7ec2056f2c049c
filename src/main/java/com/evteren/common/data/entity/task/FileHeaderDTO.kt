/*
 * Describes one file header whose Kotlin properties map to JSON keys through @Json. Only fileName
 * differs from its key, which is "filename". All six fields are non-null.
 */
package com.evteren.common.data.entity.task

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.time.ZonedDateTime
import java.util.UUID

@JsonClass(generateAdapter = true)
data class FileHeaderDTO(
    @Json(name = "filename") val fileName: String,
    @Json(name = "extension") val extension: String,
    @Json(name = "url") val url: String,
    @Json(name = "fileNameKey") val fileNameKey: UUID,
    @Json(name = "lastModified") val lastModified: ZonedDateTime,
    @Json(name = "owner") val owner: String
)
