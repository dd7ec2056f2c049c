/*
 * Pairs a local file path with the UUID that identifies that local file.
 */
package com.evteren.commonDomain.entity

import java.util.UUID

data class FileDetail(
    val fileLocalPath:String,
    val fileLocalId:UUID
)
