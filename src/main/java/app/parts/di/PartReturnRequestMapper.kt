/*
 * Wraps a part UUID and a return option into a SyncSendPartReturnOption, after converting the
 * option to a post DTO stamped with the given date-time.
 */
package app.parts.di

import app.common.util.toPartReturnPostDto
import app.sync.part.SyncSendPartReturnOption
import com.evteren.commonDomain.entity.parts.PartReturnOption
import java.time.OffsetDateTime
import java.util.UUID

internal val PartReturnRequestMapper: (UUID, PartReturnOption, OffsetDateTime) -> SyncSendPartReturnOption = { partUUID, returnOption, currentDateTime ->
    SyncSendPartReturnOption(
        partUUID,
        returnOption.toPartReturnPostDto(currentDateTime)
    )
}
