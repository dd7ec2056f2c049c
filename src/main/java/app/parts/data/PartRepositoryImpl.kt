/*
 * Connects the parts feature to a local SQLDelight store and a remote service, and exposes both
 * through the PartRepository port. Reads come in three forms: live Flows built on local queries,
 * one-shot local lookups, and, for getParts, a direct remote fetch. The two synchronize methods
 * fetch a remote list first and then write it locally. Send methods only post to the remote side,
 * while update and save methods only touch the local store. Each non-Flow method catches any
 * Exception, hands it to ErrorRegistry.handleErrorOrThrow and wraps the returned value in
 * Result.Failure.
 */
package app.parts.data

import app.common.Result
import app.core.port.PartRepository
import app.common.util.toPartReturnPostDto
import app.parts.local.DeletePartsAction
import app.parts.local.InsertPartsAction
import app.parts.local.PartLocalDataSource
import app.parts.local.PartRemoteDataSource
import app.ui.mapResult
import app.ui.unwrapBody
import com.evteren.commonDomain.entity.parts.Part
import com.evteren.commonDomain.entity.parts.PartReturnOption
import com.evteren.commonDomain.entity.parts.PartUsageInfo
import com.evteren.commonDomain.entity.task.PartState
import com.evteren.commonDomain.error.ErrorRegistry
import com.evteren.db.entity.parts.PartEntity
import com.evteren.db.entity.parts.toDb
import com.evteren.db.entity.parts.toDomain
import com.evteren.db.entity.parts.toDomains
import com.evteren.db.entity.parts.toEntities
import com.evteren.db.entity.parts.toEntity
import com.evteren.feature.parts.data.entity.PartReceivalStatusPostDTO
import com.squareup.sqldelight.runtime.coroutines.asFlow
import com.squareup.sqldelight.runtime.coroutines.mapToList
import com.squareup.sqldelight.runtime.coroutines.mapToOne
import java.time.OffsetDateTime
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class PartRepositoryImpl(
    private val partRemoteDataSource: PartRemoteDataSource,
    private val partLocalDataSource: PartLocalDataSource
) : PartRepository {

    /**
     * The parts query is re-emitted whenever it is notified of a change. distinctUntilChanged runs
     * before the entity mapping, so an emission whose rows equal the previous list is dropped
     * before any conversion. mapResult then turns each entity list into a Result of domain parts.
     */
    override fun observeParts(): Flow<Result<List<Part>>> =
        partLocalDataSource.partDao.partQueries.getParts()
            .asFlow()
            .mapToList()
            .distinctUntilChanged()
            .map { rows -> rows.map { it.toEntity() } }
            .mapResult(List<PartEntity>::toDomains)

    /**
     * Uses the same pipeline as observeParts, filtered by the given ids. Only the query is created
     * here; rows are read when the returned flow is collected.
     */
    override suspend fun observePartsByIds(ids: List<Long>): Flow<Result<List<Part>>> =
        partLocalDataSource.partDao.partQueries.getPartsByIds(ids)
            .asFlow()
            .mapToList()
            .distinctUntilChanged()
            .map { rows -> rows.map { it.toEntity() } }
            .mapResult(List<PartEntity>::toDomains)

    /**
     * mapToOne expects the id to match exactly one row on every emission.
     */
    override fun observePart(partId: UUID): Flow<Result<Part>> =
        partLocalDataSource.partDao.partQueries.getPartById(partId)
            .asFlow()
            .mapToOne()
            .distinctUntilChanged()
            .map { it.toEntity() }
            .mapResult(PartEntity::toDomain)

    /**
     * This is a synchronous lookup. SQLDelight's executeAsOne throws when no row matches, so an
     * unknown id lands in the catch and returns as Result.Failure.
     */
    override fun getPart(id: UUID): Result<Part> =
        try {
            Result.Success(
                partLocalDataSource.partDao.partQueries.getPartById(id)
                    .executeAsOne()
                    .toEntity()
                    .toDomain()
            )
        } catch (e: Exception) {
            Result.Failure(ErrorRegistry.handleErrorOrThrow(e))
        }

    /**
     * Reads only the locally stored usage infos. An empty table gives Success with an empty list.
     */
    override suspend fun getPartUsages(): Result<List<PartUsageInfo>> =
        try {
            Result.Success(
                partLocalDataSource.partUsageInfoDbQueries.getPartUsageInfos()
                    .executeAsList()
                    .map { it.toDomain() }
            )
        } catch (e: Exception) {
            Result.Failure(ErrorRegistry.handleErrorOrThrow(e))
        }

    override suspend fun synchronizePartUsageInfoList(): Result<List<PartUsageInfo>> =
        try {
            // The remote call runs before any database work, so a network failure reaches the
            // catch with the local table untouched. Each remote id, displayText and enumeration is
            // copied into a domain object.
            val usageInfoList = partRemoteDataSource.synchronizePartUsageInfoList()
                .map { PartUsageInfo(it.id, it.displayText, it.enumeration) }
            val partUsageInfo = usageInfoList.map { it.toDb() }
            // Stores the synchronized usage infos in one transaction
            partLocalDataSource.partUsageInfoDbQueries.transaction(body = DeletePartsAction(partUsageInfo, partLocalDataSource))
            // The returned list is the mapped remote list, not a re-read of the table after the
            // transaction.
            Result.Success(usageInfoList)
        } catch (e: Exception) {
            Result.Failure(ErrorRegistry.handleErrorOrThrow(e))
        }

    override suspend fun getParts(): Result<List<Part>> =
        try {
            // Unlike getPartsByIds, this reads from the remote source and does not store the
            // result locally.
            Result.Success(partRemoteDataSource.getParts())
        } catch (e: Exception) {
            Result.Failure(ErrorRegistry.handleErrorOrThrow(e))
        }

    override suspend fun getPartsByIds(ids: List<Long>): Result<List<Part>> =
        try {
            // This is a local read only; these ids are Long, while single-part lookups take a
            // UUID.
            Result.Success(partLocalDataSource.getPartsByIds(ids).toDomains())
        } catch (e: Exception) {
            Result.Failure(ErrorRegistry.handleErrorOrThrow(e))
        }

    /**
     * Posts received = true with the timestamp in OffsetDateTime.toString form, which is ISO-8601
     * with offset. No reason is set, and the local part is left unchanged.
     */
    override suspend fun sendPartReceived(part: Part, offsetDateTime: OffsetDateTime): Result<Unit> =
        try {
            partRemoteDataSource.sendPartConfirmation(
                part.id,
                PartReceivalStatusPostDTO(
                    received = true,
                    date = offsetDateTime.toString()
                )
            )
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Failure(ErrorRegistry.handleErrorOrThrow(e))
        }

    /**
     * Same as sendPartReceived but with received = false. The reason sent is whatever
     * notReceivedReason the passed part's currentShipping holds at call time.
     */
    override suspend fun sendPartNotReceived(part: Part, offsetDateTime: OffsetDateTime): Result<Unit> =
        try {
            partRemoteDataSource.sendPartConfirmation(
                part.id,
                PartReceivalStatusPostDTO(
                    received = false,
                    date = offsetDateTime.toString(),
                    reason = part.currentShipping.notReceivedReason,
                )
            )
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Failure(ErrorRegistry.handleErrorOrThrow(e))
        }

    /**
     * Local read of the return options that synchronizePartReturnOptions stores.
     */
    override suspend fun getPartReturnOptions(): Result<List<PartReturnOption>> =
        try {
            Result.Success(
                partLocalDataSource.partReturnOptionDbQueries.getPartReturnOptions()
                    .executeAsList()
                    .map { it.toDomain() }
            )
        } catch (e: Exception) {
            Result.Failure(ErrorRegistry.handleErrorOrThrow(e))
        }

    override suspend fun synchronizePartReturnOptions(): Result<List<PartReturnOption>> =
        try {
            // Each remote entry keeps its id, name and position in the domain object that is both
            // returned and converted to a row.
            val returnOptions = partRemoteDataSource.synchronizePartReturnOptions()
                .map { PartReturnOption(it.id, it.name, it.position) }
            // Same pattern as the usage infos: fetch first, then store in one transaction.
            val partReturnOptions = returnOptions.map { it.toDb() }
            partLocalDataSource.partReturnOptionDbQueries.transaction(body = InsertPartsAction(partReturnOptions, partLocalDataSource))
            // As with usage infos, the caller gets the mapped remote list rather than what the
            // table holds afterwards.
            Result.Success(returnOptions)
        } catch (e: Exception) {
            Result.Failure(ErrorRegistry.handleErrorOrThrow(e))
        }

    override suspend fun updatePart(part: Part): Result<Unit> =
        try {
            // apply passes the converted entity to partDao.save as its receiver, and the entity is
            // discarded afterwards. Nothing is sent to the remote side.
            part.toEntity().apply(partLocalDataSource.partDao::save)
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Failure(ErrorRegistry.handleErrorOrThrow(e))
        }

    override suspend fun sendPartReturnOption(
        partId: UUID,
        option: PartReturnOption,
        now: OffsetDateTime
    ): Result<Unit> =
        try {
            // Calls the API object directly instead of a data-source method. The body is built
            // from the option and the now timestamp, and any exception from the call or from
            // unwrapBody ends in the catch.
            partRemoteDataSource.partApi.landeTra(
                partId,
                option.toPartReturnPostDto(now)
            ).unwrapBody()
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Failure(ErrorRegistry.handleErrorOrThrow(e))
        }

    override suspend fun sendPartUsageInfo(partId: UUID, usage: PartUsageInfo): Result<Unit> =
        try {
            // Only the enumeration is sent, as the buffered update (PartUsageInfoMapper) sends it.
            partRemoteDataSource.sendPartUsageInfo(partId, usage.enumeration)
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Failure(ErrorRegistry.handleErrorOrThrow(e))
        }

    override suspend fun updatePartState(partId: UUID, state: PartState): Result<Unit> =
        try {
            // Updates only the local record for partId; the remote side is not told.
            partLocalDataSource.partDao.partQueries.updatePartState(state, partId)
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Failure(ErrorRegistry.handleErrorOrThrow(e))
        }

    override suspend fun addPartUsage(partId: UUID, usage: PartUsageInfo): Result<Unit> =
        try {
            // Records the usage locally by writing its displayText as the part's name. The usage's
            // id and enumeration are not stored here, and nothing is sent remotely.
            partLocalDataSource.partDao.partQueries.updatePartName(usage.displayText, partId)
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Failure(ErrorRegistry.handleErrorOrThrow(e))
        }

    override suspend fun savePart(part: Part): Result<Unit> =
        try {
            // Performs the same local save as updatePart.
            part.toEntity().apply(partLocalDataSource.partDao::save)
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Failure(ErrorRegistry.handleErrorOrThrow(e))
        }

    override suspend fun saveParts(parts: List<Part>): Result<Unit> =
        try {
            // The whole list is converted and handed to syncParts in one call; how existing rows
            // are merged or replaced is decided there.
            partLocalDataSource.syncParts(parts.toEntities())
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Failure(ErrorRegistry.handleErrorOrThrow(e))
        }
}
