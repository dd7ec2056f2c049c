/*
 * Declares Retrofit suspend endpoints under the mobile-task-gsl prefix. Three GET calls read the
 * parts, the return options and the global usage constants. Three POST calls send receival, return
 * and usage bodies for a single item. Every call yields a Retrofit Response, which callers unwrap
 * themselves.
 */
package app.parts.data

import com.evteren.feature.parts.data.entity.PartDTO
import com.evteren.feature.parts.data.entity.PartReceivalStatusPostDTO
import com.evteren.feature.parts.data.entity.PartReturnOptionDTO
import com.evteren.feature.parts.data.entity.PartReturnOptionPostDTO
import com.evteren.feature.parts.data.entity.PartUsageInfoDTO
import com.evteren.feature.parts.data.entity.PartUsageInfoPostDTO
import java.util.UUID
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Defines an interface for interaction with the API responsible for parts management.
 */
interface PartApi {
    @GET("mobile-task-gsl/resource-items/my-items")
    suspend fun getMyParts(): Response<List<PartDTO>>

    /**
     * The partId argument fills the {reportItemId} segment of the path.
     */
    @GET("mobile-task-gsl/resource-items/reporting/{reportItemId}/forms")
    suspend fun getReturnOptions(@Path("reportItemId") partId: UUID): Response<List<PartReturnOptionDTO>>

    @GET("mobile-task-gsl/constant/category/GLOBAL_ITEM_USAGE")
    suspend fun getGlobalItemUsage(): Response<List<PartUsageInfoDTO>>

    /**
     * POST calls return Response<Unit>, so they carry no body data to read.
     */
    @POST("mobile-task-gsl/resource-items/reporting/{reportItemId}/receive")
    suspend fun receivePart(
        @Path("reportItemId")
        partId: UUID,
        @Body
        partReceivalStatusDTO: PartReceivalStatusPostDTO,
    ): Response<Unit>

    /**
     * Sends the chosen return option for the item identified by partId.
     */
    @POST("mobile-task-gsl/resource-items/reporting/{reportItemId}/return")
    suspend fun landeTra(@Path("reportItemId") partId: UUID, @Body partUsage: PartReturnOptionPostDTO): Response<Unit>

    @POST("mobile-task-gsl/resource-items/reporting/{reportItemId}/usage")
    suspend fun postUsageInfo(
        @Path("reportItemId")
        partId: UUID,
        @Body
        partUsage: PartUsageInfoPostDTO,
    ): Response<Unit>
}
