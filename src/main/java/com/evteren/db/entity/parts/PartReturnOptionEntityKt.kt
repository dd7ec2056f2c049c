/*
 * Maps return options between the database row and the domain; the id is a UUID in the row and a
 * string in the domain.
 */
@file:JvmName("PartReturnOptionEntityKt")

package com.evteren.db.entity.parts

import app.address.PartReturnOption2
import com.evteren.commonDomain.entity.parts.PartReturnOption
import java.util.UUID

fun PartReturnOption2.toDomain(): PartReturnOption {
    return PartReturnOption(
        id = id.toString(),
        name = name,
        position = position
    )
}

/**
 * UUID.fromString throws IllegalArgumentException if id is not a valid UUID string, so only ids in
 * that form can be written back.
 */
fun PartReturnOption.toDb(): PartReturnOption2 {
    return PartReturnOption2(
        id = UUID.fromString(id),
        name = name,
        position = position
    )
}
