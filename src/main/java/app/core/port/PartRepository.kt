package app.core.port

import app.common.Result
import com.evteren.commonDomain.entity.parts.Part
import com.evteren.commonDomain.entity.parts.PartReturnOption
import com.evteren.commonDomain.entity.parts.PartUsageInfo
import com.evteren.commonDomain.entity.task.PartState
import kotlinx.coroutines.flow.Flow
import java.time.OffsetDateTime
import java.util.UUID

interface PartRepository {

    // parts

    suspend fun getParts() : Result<List<Part>>

    /**
     * Ticket ids are Long while part ids are UUID, so the two must not be mixed.
     */
    suspend fun getPartsByIds(ids: List<Long>): Result<List<Part>>

    /**
     * Non-suspending, unlike most part lookups, so it can be called outside a coroutine.
     */
    fun getPart(id: UUID) : Result<Part>

    suspend fun updatePart(part: Part) : Result<Unit>

    suspend fun savePart(part: Part) : Result<Unit>

    /**
     * Takes only an id and a PartState, so no full Part is needed to change the state.
     */
    suspend fun updatePartState(partId: UUID, state: PartState) : Result<Unit>

    /**
     * Save all parts given by [parts] to repository.
     */
    suspend fun saveParts(parts: List<Part>) : Result<Unit>

    /**
     * Flow for parts list.
     */
    fun observeParts(): Flow<Result<List<Part>>>

    /**
     * Flow for the parts of the tickets given by [ids].
     */
    suspend fun observePartsByIds(ids: List<Long>): Flow<Result<List<Part>>>

    /**
     * Flow for this part.
     */
    fun observePart(partId: UUID): Flow<Result<Part>>

    // part usage information

    suspend fun getPartUsages() : Result<List<PartUsageInfo>>

    suspend fun synchronizePartUsageInfoList() : Result<List<PartUsageInfo>>

    /**
     * Saves [usage] with id [partId] to repository.
     */
    suspend fun addPartUsage(partId: UUID, usage: PartUsageInfo) : Result<Unit>

    suspend fun sendPartUsageInfo(partId: UUID, usage: PartUsageInfo) : Result<Unit>

    /**
     * OffsetDateTime keeps the zone offset together with the recorded time.
     */
    suspend fun sendPartNotReceived(part: Part, offsetDateTime: OffsetDateTime) : Result<Unit>
    /**
     * Same shape as sendPartNotReceived: the whole Part plus an OffsetDateTime.
     */
    suspend fun sendPartReceived(part: Part, offsetDateTime: OffsetDateTime) : Result<Unit>

    // part return options

    suspend fun getPartReturnOptions() : Result<List<PartReturnOption>>

    suspend fun synchronizePartReturnOptions() : Result<List<PartReturnOption>>

    /**
     * Stores one return for a part task, together with the chosen option and time.
     */
    suspend fun sendPartReturnOption(partId: UUID, option: PartReturnOption, now: OffsetDateTime) : Result<Unit>

}
