/*
 * Wraps PartApi calls for parts. It fetches the parts from the my-items endpoint and maps each DTO
 * to the domain Part. It fetches return options and usage constants as raw DTO lists, and posts
 * usage and receival updates. Each call passes the Retrofit Response through unwrapBody before
 * using its result.
 */
package app.parts.local

import app.common.empty
import app.parts.data.PartApi
import app.ui.unwrapBody
import com.evteren.commonDomain.entity.parts.CurrentShipping
import com.evteren.commonDomain.entity.parts.Part
import com.evteren.feature.parts.data.entity.PartReceivalStatusPostDTO
import com.evteren.feature.parts.data.entity.PartUsageInfoPostDTO
import java.util.UUID

class PartRemoteDataSource(
    val partApi: PartApi,
) {
    /**
     * City, zip, serial, manufacturer, usage and the other fields that use ?: fall back to
     * String.empty() when null. The remaining fields are copied unchanged. For example, a DTO with
     * usage null maps to a Part whose usage is String.empty().
     */
    suspend fun getParts() =
        partApi.getMyParts().unwrapBody().map {
            // The DTO carries no ticketUUID, so it is null; a missing cni becomes -1L.
            Part(
                id = it.id,
                currentShipping =
                    CurrentShipping(
                        city = it.currentShipping.city ?: String.empty(),
                        comment = it.currentShipping.comment,
                        country = it.currentShipping.country ?: String.empty(),
                        deliveryServiceUrl = it.currentShipping.deliveryServiceUrl ?: String.empty(),
                        deliveryType = it.currentShipping.deliveryType ?: String.empty(),
                        estimatedDate = it.currentShipping.estimatedDate,
                        id = it.currentShipping.id,
                        notReceivedBy = it.currentShipping.notReceivedBy,
                        notReceivedDate = it.currentShipping.notReceivedDate,
                        notReceivedReason = it.currentShipping.notReceivedReason,
                        receivedBy = it.currentShipping.receivedBy,
                        receivedDate = it.currentShipping.receivedDate,
                        returnedBy = it.currentShipping.returnedBy,
                        returnedDate = it.currentShipping.returnedDate,
                        shipped = it.currentShipping.shipped,
                        state = it.currentShipping.state,
                        street = it.currentShipping.street ?: String.empty(),
                        streetNumber = it.currentShipping.streetNumber,
                        trackingCode = it.currentShipping.trackingCode,
                        zip = it.currentShipping.zip ?: String.empty(),
                    ),
                ticketUUID = null,
                condition = it.condition ?: String.empty(),
                description = it.description,
                manufacturer = it.manufacturer ?: String.empty(),
                name = it.name,
                partNumber = it.partNumber,
                quantity = it.quantity,
                serial = it.serial ?: String.empty(),
                status = it.status,
                ticket = it.ticket,
                usage = it.usage ?: String.empty(),
                cni = it.cni ?: -1L,
                partStatus = it.partStatus ?: String.empty(),
            )
        }

    /**
     * The report item path segment gets a new random UUID on every call, and the return option
     * DTOs come back without mapping.
     */
    suspend fun synchronizePartReturnOptions() =
        partApi.getReturnOptions(UUID.randomUUID()).unwrapBody()

    /**
     * Returns the usage info DTOs as received from the global item usage endpoint.
     */
    suspend fun synchronizePartUsageInfoList() =
        partApi.getGlobalItemUsage().unwrapBody()

    suspend fun sendPartUsageInfo(
        partId: UUID,
        partUsage: String,
    ) {
        // The usage string becomes the POST body; for example, partUsage "USED" yields
        // PartUsageInfoPostDTO(partUsage = "USED").
        val partUsageInfo = PartUsageInfoPostDTO(partUsage = partUsage)
        // The unwrapped Unit result is dropped, so the function simply returns once unwrapBody
        // completes.
        partApi.postUsageInfo(partId, partUsageInfo).unwrapBody()
    }

    suspend fun sendPartConfirmation(
        partId: UUID,
        partReceivalStatus: PartReceivalStatusPostDTO,
    ) {
        // Unlike sendPartUsageInfo, the caller builds the receival DTO, and it is forwarded
        // unchanged.
        partApi.receivePart(partId, partReceivalStatus).unwrapBody()
    }
}
