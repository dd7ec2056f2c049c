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
    suspend fun getPartsByTicketIds(ticketIds: List<Long>): Result<List<Part>>

    /**
     * Non-suspending, unlike most part lookups, so it can be called outside a coroutine.
     */
    fun getPart(id: UUID) : Result<Part>

    suspend fun updatePart(part: Part) : Result<Unit>

    suspend fun savePart(part: Part) : Result<Unit>

    /**
     * Takes only an id and a PartState, so no full Part is needed to change the state.
     */
    suspend fun updatePartState(id: UUID, state: PartState) : Result<Unit>

    /**
     * Save all parts given by [partList] to repository.
     */
    suspend fun saveParts(partList: List<Part>) : Result<Unit>

    /**
     * Flow for parts list.
     */
    fun observeParts(): Flow<Result<List<Part>>>

    /**
     * Flow for the parts of the tickets given by [ticketIds].
     */
    suspend fun getPartsFlow(ticketIds: List<Long>): Flow<Result<List<Part>>>

    /**
     * Flow for this part.
     */
    fun getPartFlow(id: UUID): Flow<Result<Part>>

    // part usage information

    suspend fun getPartUsages() : Result<List<PartUsageInfo>>

    suspend fun getNewPartUsages() : Result<List<PartUsageInfo>>

    /**
     * Saves [partUsageInfo] with id [partTaskId] to repository.
     */
    suspend fun savePartUsageInfo(partTaskId: UUID, partUsageInfo: PartUsageInfo) : Result<Unit>

    suspend fun updatePartUsageInfo(partTaskId: UUID, partUsageInfo: PartUsageInfo) : Result<Unit>

    /**
     * OffsetDateTime keeps the zone offset together with the recorded time.
     */
    suspend fun markUsedTimeSent(part: Part, worldTime: OffsetDateTime) : Result<Unit>
    /**
     * Same shape as markUsedTimeSent: the whole Part plus an OffsetDateTime.
     */
    suspend fun markReturnedTimeSent(part: Part, worldTime: OffsetDateTime) : Result<Unit>

    // part return options

    suspend fun getReturnOptions() : Result<List<PartReturnOption>>

    suspend fun getNewReturnOptions() : Result<List<PartReturnOption>>

    /**
     * Stores one return for a part task, together with the chosen option and time.
     */
    suspend fun savePartReturn(partTaskId: UUID, returnOption: PartReturnOption, time: OffsetDateTime) : Result<Unit>

}
