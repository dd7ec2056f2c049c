package app.parts.data

import app.common.Result
import app.core.port.PartRepository
import app.common.util.toPartReturnPostDto
import app.parts.local.PartLocalDataSource
import app.parts.local.PartRemoteDataSource
import app.ui.mapResult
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
     * distinctUntilChanged compares the raw rows, so a table notification that re-runs the query
     * with identical results is dropped before any entity or domain conversion.
     */
    override fun observeParts(): Flow<Result<List<Part>>> =
        partLocalDataSource.partDao.queries.getParts()
            .asFlow()
            .mapToList()
            .distinctUntilChanged()
            .map { rows -> rows.map { it.toEntity() } }
            .mapResult(List<PartEntity>::toDomains)

    override suspend fun observePartsByIds(ids: List<Long>): Flow<Result<List<Part>>> =
        partLocalDataSource.partDao.queries.selectByTicketIds(ids)
            .asFlow()
            .mapToList()
            .distinctUntilChanged()
            .map { rows -> rows.map { it.toEntity() } }
            .mapResult(List<PartEntity>::toDomains)

    /**
     * mapToOne expects exactly one row, so this flow suits ids already known to be stored.
     */
    override fun observePart(partId: UUID): Flow<Result<Part>> =
        partLocalDataSource.partDao.queries.selectById(partId)
            .asFlow()
            .mapToOne()
            .distinctUntilChanged()
            .map { it.toEntity() }
            .mapResult(PartEntity::toDomain)

    /**
     * executeAsOne throws when no row or more than one row matches the id; that exception ends up
     * as Result.Error rather than propagating.
     */
    override fun getPart(id: UUID): Result<Part> =
        try {
            Result.Success(
                partLocalDataSource.partDao.queries.selectById(id)
                    .executeAsOne()
                    .toEntity()
                    .toDomain()
            )
        } catch (e: Exception) {
            Result.Error(ErrorRegistry.handleErrorOrThrow(e))
        }

    override suspend fun getPartUsages(): Result<List<PartUsageInfo>> =
        try {
            Result.Success(
                partLocalDataSource.partUsageInfoDbQueries.selectAllPartUsages()
                    .executeAsList()
                    .map { it.toDomain() }
            )
        } catch (e: Exception) {
            Result.Error(ErrorRegistry.handleErrorOrThrow(e))
        }

    override suspend fun synchronizePartUsageInfoList(): Result<List<PartUsageInfo>> =
        try {
            // The remote call and mapping finish before the database is touched, so a network
            // failure leaves the stored usage infos as they were.
            val usageInfoList = partRemoteDataSource.synchronizePartUsageInfoList()
                .map { PartUsageInfo(it.id, it.displayText, it.enumeration) }
            val partUsageInfo = usageInfoList.map { it.toDb() }
            // Replaces the stored usage infos with the synchronized ones
            partLocalDataSource.partUsageInfoDbQueries.transaction {
                partLocalDataSource.partUsageInfoDbQueries.deleteAllPartUsages()
                partUsageInfo.forEach(partLocalDataSource.partUsageInfoDbQueries::insertPartUsage)
            }
            // Returns the synchronized list as received, not a re-read of the table.
            Result.Success(usageInfoList)
        } catch (e: Exception) {
            Result.Error(ErrorRegistry.handleErrorOrThrow(e))
        }

    /**
     * Only fetches; nothing is written locally here, saveParts stores them.
     */
    override suspend fun synchronizeParts(): Result<List<Part>> =
        try {
            Result.Success(partRemoteDataSource.getParts())
        } catch (e: Exception) {
            Result.Error(ErrorRegistry.handleErrorOrThrow(e))
        }

    override suspend fun getPartsByIds(ids: List<Long>): Result<List<Part>> =
        try {
            Result.Success(partLocalDataSource.getPartsByIds(ids).toDomains())
        } catch (e: Exception) {
            Result.Error(ErrorRegistry.handleErrorOrThrow(e))
        }

    override suspend fun sendPartReceived(part: Part, offsetDateTime: OffsetDateTime): Result<Unit> =
        try {
            partRemoteDataSource.sendPartConfirmation(
                part.id,
                PartReceivalStatusPostDTO(
                    received = true,
                    time = offsetDateTime.toString()
                )
            )
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Error(ErrorRegistry.handleErrorOrThrow(e))
        }

    override suspend fun sendPartNotReceived(part: Part, offsetDateTime: OffsetDateTime): Result<Unit> =
        try {
            partRemoteDataSource.sendPartConfirmation(
                part.id,
                PartReceivalStatusPostDTO(
                    received = false,
                    time = offsetDateTime.toString(),
                    notReceivedReason = part.currentShipping.notReceivedReason,
                )
            )
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Error(ErrorRegistry.handleErrorOrThrow(e))
        }

    override suspend fun getPartReturnOptions(): Result<List<PartReturnOption>> =
        try {
            Result.Success(
                partLocalDataSource.partReturnOptionDbQueries.selectAllPartReturnOptions()
                    .executeAsList()
                    .map { it.toDomain() }
            )
        } catch (e: Exception) {
            Result.Error(ErrorRegistry.handleErrorOrThrow(e))
        }

    override suspend fun synchronizePartReturnOptions(): Result<List<PartReturnOption>> =
        try {
            val returnOptions = partRemoteDataSource.synchronizePartReturnOptions()
                .map { PartReturnOption(it.id, it.name, it.position) }
            // Same replace-all pattern as the usage infos: fetch first, then delete and insert in
            // one transaction.
            val partReturnOptions = returnOptions.map { it.toDb() }
            // Replaces the stored return options with the synchronized ones
            partLocalDataSource.partReturnOptionDbQueries.transaction {
                partLocalDataSource.partReturnOptionDbQueries.deleteAllPartReturnOptions()
                partReturnOptions.forEach(partLocalDataSource.partReturnOptionDbQueries::insertPartReturnOption)
            }
            Result.Success(returnOptions)
        } catch (e: Exception) {
            Result.Error(ErrorRegistry.handleErrorOrThrow(e))
        }

    override suspend fun updatePart(part: Part): Result<Unit> =
        try {
            // apply returns the entity unchanged; only the save side effect matters.
            part.toEntity().apply(partLocalDataSource.partDao::save)
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Error(ErrorRegistry.handleErrorOrThrow(e))
        }

    override suspend fun sendPartReturnOption(
        partId: UUID,
        option: PartReturnOption,
        now: OffsetDateTime
    ): Result<Unit> =
        try {
            partRemoteDataSource.partApi.postPartReturnOption(
                partId,
                option.toPartReturnPostDto(now)
            )
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Error(ErrorRegistry.handleErrorOrThrow(e))
        }

    override suspend fun sendPartUsageInfo(partId: UUID, usage: PartUsageInfo): Result<Unit> =
        try {
            // Only the display text is sent; the usage info's id and enumeration are not.
            partRemoteDataSource.sendPartUsageInfo(partId, usage.displayText)
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Error(ErrorRegistry.handleErrorOrThrow(e))
        }

    override suspend fun updatePartState(partId: UUID, state: PartState): Result<Unit> =
        try {
            // A partId with no stored row updates nothing and still returns Success.
            partLocalDataSource.partDao.queries.updateState(state, partId)
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Error(ErrorRegistry.handleErrorOrThrow(e))
        }

    override suspend fun addPartUsage(partId: UUID, usage: PartUsageInfo): Result<Unit> =
        try {
            // Stores the display text on the local part row only; sendPartUsageInfo is the remote
            // counterpart.
            partLocalDataSource.partDao.queries.updateUsageInfo(usage.displayText, partId)
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Error(ErrorRegistry.handleErrorOrThrow(e))
        }

    override suspend fun savePart(part: Part): Result<Unit> =
        try {
            part.toEntity().apply(partLocalDataSource.partDao::save)
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Error(ErrorRegistry.handleErrorOrThrow(e))
        }

    override suspend fun saveParts(parts: List<Part>): Result<Unit> =
        try {
            partLocalDataSource.syncParts(parts.toEntities())
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Error(ErrorRegistry.handleErrorOrThrow(e))
        }
}
