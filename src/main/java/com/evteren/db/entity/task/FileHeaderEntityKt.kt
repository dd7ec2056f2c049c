/*
 * Converts file records between the stored entity, the domain FileHeader, the FileHeader2 row type
 * and java.io.File. The constructors take their arguments by position, so any change to the field
 * order of FileHeaderEntity must be repeated in every mapping here. The list helpers only map each
 * element through the single converters.
 */
@file:JvmName("FileHeaderEntityKt")

package com.evteren.db.entity.task

import app.address.FileHeader2
import app.common.SyncState
import app.common.empty
import com.evteren.commonDomain.entity.FileInformation
import com.evteren.commonDomain.entity.task.FileHeader
import java.io.File
import java.time.ZonedDateTime
import java.util.UUID

fun FileHeaderEntity.toDomain(): FileHeader {
    return FileHeader(
        fileId,
        taskId,
        extension,
        owner,
        remoteUrl,
        fileLocalPath,
        fileStatus,
        lastModified,
        fileName,
        ticketId
    )
}

fun FileHeader.toEntity(): FileHeaderEntity {
    return FileHeaderEntity(
        fileId,
        taskId,
        extension,
        owner,
        remoteUrl,
        fileLocalPath,
        fileStatus,
        lastModified,
        fileName,
        ticketId
    )
}

fun List<FileHeaderEntity>.toDomains(): List<FileHeader> {
    return map { it.toDomain() }
}

fun List<FileHeader>.toEntities(): List<FileHeaderEntity> {
    return map { it.toEntity() }
}

fun FileHeader2.toEntity(): FileHeaderEntity {
    return FileHeaderEntity(
        fileId,
        taskId,
        extension,
        owner,
        remoteUrl,
        fileLocalPath,
        fileStatus,
        lastModified,
        fileName,
        ticketId
    )
}

fun List<FileHeader2>.dbToEntities(): List<FileHeaderEntity> {
    return map { it.toEntity() }
}

/**
 * A null local path falls back to String.empty(), and the remote URL is not used here.
 */
fun FileHeaderEntity.toFile(): File {
    return File(fileLocalPath ?: String.empty())
}

/**
 * Each call creates a new random fileId, no remote URL, status ReadyToUpload and the current time,
 * so "report.final.pdf" gives name "report.final" and extension "pdf".
 */
fun File.toFileHeaderEntity(fileInformation: FileInformation): FileHeaderEntity {
    return FileHeaderEntity(
        UUID.randomUUID(),
        fileInformation.taskId,
        extension,
        fileInformation.owner,
        null,
        absolutePath,
        SyncState.ReadyToUpload,
        ZonedDateTime.now(),
        name.substringBeforeLast("."),
        fileInformation.ticketId
    )
}
