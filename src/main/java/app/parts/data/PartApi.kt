package app.parts.data

import com.evteren.feature.parts.data.entity.PartDTO
import com.evteren.feature.parts.data.entity.PartReceivalStatusPostDTO
import com.evteren.feature.parts.data.entity.PartReturnOptionDTO
import com.evteren.feature.parts.data.entity.PartReturnOptionPostDTO
import com.evteren.feature.parts.data.entity.PartUsageInfoDTO
import com.evteren.feature.parts.data.entity.PartUsageInfoPostDTO
import java.util.UUID
import x0.a0
import x0.h0.a
import x0.h0.f
import x0.h0.o
import x0.h0.s

/**
 * Defines an interface for interaction with the API responsible for parts management.
 */
interface PartApi {
    /**
     * Takes no arguments; every call targets the same fixed path.
     */
    @f("mobile-task-gsl/resource-items/my-items")
    suspend fun getMyParts(): a0<List<PartDTO>>

    @f("mobile-task-gsl/resource-items/reporting/{reportItemId}/forms")
    suspend fun getReturnOptions(@s("reportItemId") partId: UUID): a0<List<PartReturnOptionDTO>>

    /**
     * The category is fixed in the path, so this takes no id.
     */
    @f("mobile-task-gsl/constant/category/GLOBAL_ITEM_USAGE")
    suspend fun getGlobalItemUsage(): a0<List<PartUsageInfoDTO>>

    /**
     * The partId is bound to the same {reportItemId} placeholder as the other reporting calls.
     */
    @o("mobile-task-gsl/resource-items/reporting/{reportItemId}/receive")
    suspend fun receivePart(
        @s("reportItemId")
        partId: UUID,
        @a
        partReceivalStatusDTO: PartReceivalStatusPostDTO,
    ): a0<Unit>

    @o("mobile-task-gsl/resource-items/reporting/{reportItemId}/return")
    suspend fun landeTra(@s("reportItemId") partId: UUID, @a partUsage: PartReturnOptionPostDTO): a0<Unit>

    @o("mobile-task-gsl/resource-items/reporting/{reportItemId}/usage")
    suspend fun postUsageInfo(
        @s("reportItemId")
        partId: UUID,
        @a
        partUsage: PartUsageInfoPostDTO,
    ): a0<Unit>
}
