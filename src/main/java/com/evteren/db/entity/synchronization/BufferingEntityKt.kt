/*
 * Turns domain synchronizable items and stored Buffering rows into BufferingEntity. New items
 * enter as PENDING with an id taken from their hash code, while stored rows keep their saved id
 * and state.
 */
@file:JvmName("BufferingEntityKt")

package com.evteren.db.entity.synchronization

import app.address.Buffering
import app.common.empty
import com.evteren.commonDomain.entity.FileDetail
import com.evteren.commonDomain.entity.JsonSynchronizable
import com.evteren.commonDomain.entity.MultipartSynchronizable
import com.evteren.commonDomain.entity.SyncPayloadParser
import com.evteren.commonDomain.entity.Synchronizable

/**
 * JsonSynchronizable is checked first, so an object implementing both interfaces takes the JSON
 * branch. Any other kind throws IllegalArgumentException with no message.
 */
fun Synchronizable.toBufferingEntity(
    parser: SyncPayloadParser
): BufferingEntity =
    if (this is JsonSynchronizable) {
        // The text payload comes from the parser, and no binary resource or file detail is
        // carried.
        BufferingEntity(
            bufferingId = hashCode().toLong(), // the hash code serves as buffering id
            state = SynchronizationState.PENDING,
            payload = getPayload(parser),
            endpoint = postEndpoint,
            type = type,
            resource = null,
            fileDetail = null,
        )
    } else if (this is MultipartSynchronizable) {
        // Multipart data travels in resource, parts and fileDetail, so payload is String.empty().
        BufferingEntity(
            bufferingId = hashCode().toLong(),
            state = SynchronizationState.PENDING,
            payload = String.empty(),
            endpoint = postEndpoint,
            type = type,
            resource = resource,
            parts = parts,
            fileDetail = fileDetail,
        )
    } else {
        throw IllegalArgumentException()
    }

/**
 * url becomes endpoint. A file detail is built only when fileLocalId is set, and a missing path is
 * replaced by String.empty().
 */
fun Buffering.toEntity(): BufferingEntity =
    BufferingEntity(
        bufferingId = bufferingId,
        type = type,
        state = state,
        payload = payload,
        resource = resource,
        endpoint = url,
        parts = parts,
        fileDetail = fileLocalId?.let { FileDetail(fileLocalPath ?: String.empty(), it) },
    )
