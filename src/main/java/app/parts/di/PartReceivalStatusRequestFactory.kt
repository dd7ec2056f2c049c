/*
 * Maps a part UUID, received flag, optional note and timestamp string to a SyncPartReceivalStatus,
 * and the DTO takes the timestamp before the note.
 */
package app.parts.di

import app.sync.part.SyncPartReceivalStatus
import com.evteren.feature.parts.data.entity.PartReceivalStatusPostDTO
import java.util.UUID

internal val PartReceivalStatusRequestFactory: (UUID, Boolean, String?, String) -> SyncPartReceivalStatus = { partUUID, received, note, offsetDateTimeString ->
    SyncPartReceivalStatus(
        partId = partUUID,
        PartReceivalStatusPostDTO(received, offsetDateTimeString, note)
    )
}
