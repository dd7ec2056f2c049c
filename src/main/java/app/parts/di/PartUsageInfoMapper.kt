/*
 * Converts a part UUID and PartUsageInfo into a SyncSendPartUsageInfo, and only the info's
 * enumeration value goes into the post DTO.
 */
package app.parts.di

import app.sync.part.SyncSendPartUsageInfo
import com.evteren.commonDomain.entity.parts.PartUsageInfo
import com.evteren.feature.parts.data.entity.PartUsageInfoPostDTO
import java.util.UUID

internal val PartUsageInfoMapper: (UUID, PartUsageInfo) -> SyncSendPartUsageInfo = { partUUID, usageInfo ->
    SyncSendPartUsageInfo(
        partId = partUUID,
        PartUsageInfoPostDTO(usageInfo.enumeration)
    )
}
