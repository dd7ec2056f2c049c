/*
 * Serves appointment data by combining a local sync store with a remote data source, and returns
 * every outcome as a Result. Each suspend method catches Exception, passes it to
 * ErrorRegistry.handleErrorOrThrow and returns a Failure; successful entities are converted to
 * domain objects afterwards. getAppointmentsUpdates runs in stages: it reads local
 * identifications, sends them to the remote source, then filters and converts the response, and a
 * Failure at any stage skips the later ones. updateAppointmentStatus sends a status change to the
 * remote source at once. syncUpdateAppointmentStatus instead records an unsynchronized local event
 * and returns a payload built from it. The two flows watch the local store through loaders and
 * convert each emission.
 */
package app.appointment.repository

import app.sync.mapping.AppointmentSyncRepository
import app.data.remote2.AppointmentRemoteDataSource
import app.sync.appointment.SyncAppointmentStatusUpdate
import app.common.Result
import app.core.entity.AppLogger
import app.core.entity.LogCategory
import app.core.port.AppointmentRepository
import app.address.AppointmentStateEventDb
import app.address.AppointmentTask
import app.db.wrapper.AllAppointmentsLoader
import app.db.wrapper.AppointmentLoader
import app.ui.mapResult
import app.ui.toAppointmentEntity
import app.ui.toStatusUpdateDto
import com.evteren.common.data.entity.appointment.AppointmentIdentificationDTO
import com.evteren.common.data.entity.appointment.AppointmentStatusUpdateDTO
import com.evteren.common.data.entity.appointment.AppointmentUpdatesDTO
import com.evteren.common.data.entity.appointment.AppointmentsToUpdateDTO
import com.evteren.commonDomain.entity.task.Appointment
import com.evteren.commonDomain.entity.task.AppointmentStatusUpdate
import com.evteren.commonDomain.entity.task.AppointmentsUpdate
import com.evteren.commonDomain.error.ErrorRegistry
import com.evteren.db.entity.appointment.AppointmentEntity
import com.evteren.db.entity.appointment.AppointmentIdentificationEntity
import com.evteren.db.entity.appointment.AppointmentUpdatesEntity
import com.evteren.db.entity.appointment.toDomain
import com.evteren.db.entity.appointment.toDomains
import com.evteren.db.entity.appointment.toEntity
import kotlinx.coroutines.flow.Flow
import java.util.UUID

/**
 * Keeps no state of its own beyond the two data sources, which are copied into private fields.
 */
class AppointmentRepositoryImpl(
    appointmentLocalDataSource: AppointmentSyncRepository,
    appointmentRemoteDataSource: AppointmentRemoteDataSource,
) : AppointmentRepository {

    private val localDataSource: AppointmentSyncRepository = appointmentLocalDataSource

    private val remoteDataSource: AppointmentRemoteDataSource = appointmentRemoteDataSource

    /**
     * Writes nothing locally, so Success means only that the remote send returned without
     * throwing.
     */
    override suspend fun updateAppointmentStatus(
        uuid: UUID,
        update: AppointmentStatusUpdate
    ): Result<Unit> = try {
        val appointmentStatusUpdateDTO = update.toStatusUpdateDto()

        remoteDataSource.sendAppointmentStatusUpdate(
            uuid,
            appointmentStatusUpdateDTO
        )
        Result.Success(Unit)
    } catch (error: Exception) {
        Result.Failure(ErrorRegistry.handleErrorOrThrow(error))
    }

    /**
     * The entity is converted to a domain object in the when block, outside the try, so an
     * exception thrown during that conversion is not turned into a Failure.
     */
    override suspend fun getAppointment(uuid: UUID): Result<Appointment> {
        val result: Result<AppointmentEntity> = try {
            Result.Success(localDataSource.appointmentFactory.getAppointment(uuid))
        } catch (error: Exception) {
            Result.Failure(ErrorRegistry.handleErrorOrThrow(error))
        }
        return when (result) {
            is Result.Failure -> result
            is Result.Success -> Result.Success(result.data.toDomain())
        }
    }

    override suspend fun fetchAppointmentId(uuid: UUID): Result<UUID> {
        return try {
            // executeAsOne throws when the query returns no row or more than one row. A missing
            // task id therefore reaches the catch block and becomes a Failure, and so does a
            // failed cast.
            val appointmentTask = localDataSource.appointmentFactory.appointmentTaskDao.appointmentTaskQueries
                .selectByTaskId(uuid).executeAsOne() as AppointmentTask
            Result.Success(appointmentTask.appointmentId)
        } catch (error: Exception) {
            Result.Failure(ErrorRegistry.handleErrorOrThrow(error))
        }
    }

    override suspend fun getAppointmentsUpdates(): Result<AppointmentsUpdate> {
        // Stage one reads the local identifications. A Failure here is passed through unchanged by
        // the next two stages.
        val identificationsResult: Result<List<AppointmentIdentificationEntity>> = try {
            Result.Success(localDataSource.getAppointmentIdentifications())
        } catch (error: Exception) {
            Result.Failure(ErrorRegistry.handleErrorOrThrow(error))
        }
        val requestResult: Result<AppointmentsToUpdateDTO> = when (identificationsResult) {
            is Result.Failure -> identificationsResult
            is Result.Success -> {
                // Each identification keeps its id and has lastModifiedAt converted to an offset
                // date-time. An empty local list still produces a request, with an empty
                // appointment list.
                val identifications = identificationsResult.data
                    .map { eachIdentification ->
                        AppointmentIdentificationDTO(
                            id = eachIdentification.id,
                            lastModifiedAt = eachIdentification.lastModifiedAt.toOffsetDateTime()
                        )
                    }
                Result.Success(AppointmentsToUpdateDTO(appointment = identifications))
            }
        }
        // The remote synchronize call runs only when a request was built. Its exceptions are
        // caught separately, so local and remote errors both end up as Failure.
        val updatesResult: Result<AppointmentUpdatesDTO> = when (requestResult) {
            is Result.Failure -> requestResult
            is Result.Success -> try {
                Result.Success(remoteDataSource.synchronizeAppointments(requestResult.data))
            } catch (error: Exception) {
                Result.Failure(ErrorRegistry.handleErrorOrThrow(error))
            }
        }
        return when (updatesResult) {
            is Result.Failure -> updatesResult
            is Result.Success -> {
                val updates = updatesResult.data
                // Appointments without a type or of type "pudo" are skipped
                Result.Success(
                    AppointmentUpdatesEntity(
                        removed = updates.removed,
                        created = updates.created.filter {
                            // The test ignores case. Created items typed "delivery", null and
                            // "PUDO" leave only the "delivery" one. The removed list is passed on
                            // without this filter.
                            it.type != null && !it.type.equals("pudo", ignoreCase = true)
                        }.map { dto -> dto.toAppointmentEntity() },
                        updated = updates.updated.filter {
                            it.type != null && !it.type.equals("pudo", ignoreCase = true)
                        }.map { dto -> dto.toAppointmentEntity() },
                    ).toDomain()
                )
            }
        }
    }

    /**
     * Relies on selectCurrentStateEvent returning exactly one row for the id. Otherwise
     * executeAsOne throws and the caller gets a Failure.
     */
    override suspend fun getAppointmentStatusUpdate(uuid: UUID): Result<AppointmentStatusUpdate> {
        val result: Result<AppointmentStateEventDb> = try {
            Result.Success(
                localDataSource.appointmentFactory.appointmentStateEventDao.appointmentStateEventQueries
                    .selectCurrentStateEvent(uuid).executeAsOne() as AppointmentStateEventDb
            )
        } catch (error: Exception) {
            Result.Failure(ErrorRegistry.handleErrorOrThrow(error))
        }
        return when (result) {
            is Result.Failure -> result
            is Result.Success -> Result.Success(result.data.toEntity().toDomain())
        }
    }

    override suspend fun getAppointments(): Result<List<Appointment>> {
        val result: Result<List<AppointmentEntity>> = try {
            // Keeps only entities whose state reports canBePaused. getPendingAppointments below
            // returns the same source list unfiltered.
            Result.Success(localDataSource.getAppointments().filter { it.state.canBePaused() })
        } catch (error: Exception) {
            Result.Failure(ErrorRegistry.handleErrorOrThrow(error))
        }
        return when (result) {
            is Result.Failure -> result
            is Result.Success -> Result.Success(result.data.map { it.toDomain() })
        }
    }

    override suspend fun getPendingAppointments(): Result<List<Appointment>> {
        val result: Result<List<AppointmentEntity>> = try {
            Result.Success(localDataSource.getAppointments())
        } catch (error: Exception) {
            Result.Failure(ErrorRegistry.handleErrorOrThrow(error))
        }
        return when (result) {
            is Result.Failure -> result
            is Result.Success -> Result.Success(result.data.map { it.toDomain() })
        }
    }

    override suspend fun saveAppointments(list: List<Appointment>): Result<Unit> =
        try {
            // The conversion to entities happens inside the try, so a conversion error becomes a
            // Failure just like a storage error.
            localDataSource.replaceAppointments(list.map { it.toEntity() })
            Result.Success(Unit)
        } catch (error: Exception) {
            Result.Failure(ErrorRegistry.handleErrorOrThrow(error))
        }

    override suspend fun getNextPendingAppointment(): Result<Appointment?> =
        try {
            Result.Success(
                localDataSource.getAppointments().firstOrNull {
                    it.state.isActive()
                }?.toDomain()
            )
        } catch (error: Exception) {
            Result.Failure(ErrorRegistry.handleErrorOrThrow(error))
        }

    override suspend fun getLocalAppointments(): Result<List<Appointment>> =
        try {
            // Keeps only entities whose removed flag is true.
            Result.Success(localDataSource.getAppointments().filter { it.removed }.toDomains())
        } catch (error: Exception) {
            Result.Failure(ErrorRegistry.handleErrorOrThrow(error))
        }

    override suspend fun syncUpdateAppointmentStatus(
        uuid: UUID,
        update: AppointmentStatusUpdate
    ): Result<SyncAppointmentStatusUpdate> {
        // The event is stored with isSynchronized false. The returned payload is what a later sync
        // step would send.
        val result: Result<AppointmentStateEventDb> = try {
            Result.Success(
                localDataSource.appointmentFactory.recordStatusUpdate(
                    appointmentId = uuid,
                    appointmentUpdate = update.toEntity(),
                    isSynchronized = false
                )
            )
        } catch (exception: Exception) {
            Result.Failure(ErrorRegistry.handleErrorOrThrow(exception))
        }
        return when (result) {
            is Result.Failure -> result
            is Result.Success -> {
                val stateEvent = result.data
                // The log runs only after the event was recorded. It reads states from the
                // incoming update, while the payload below takes them from the stored event.
                AppLogger.verbose(
                    "Appointment with id: $uuid changed from state ${update.fromState.enumeration} to state ${update.toState.enumeration}",
                    LogCategory.Domain
                )
                // The timestamp, states and coordinates all come from the row that
                // recordStatusUpdate returned. The timestamp is converted to an Instant for the
                // DTO.
                Result.Success(
                    SyncAppointmentStatusUpdate(
                        uuid,
                        AppointmentStatusUpdateDTO(
                            timestamp = stateEvent.timestamp.toInstant(),
                            fromType = stateEvent.fromState,
                            toType = stateEvent.toState,
                            longitude = stateEvent.longitude,
                            latitude = stateEvent.latitude
                        )
                    )
                )
            }
        }
    }

    override suspend fun deleteAppointments(list: List<UUID>): Result<Unit> =
        try {
            // Removes the appointments with the given ids from the local store. The list is passed
            // through as given.
            localDataSource.removeAppointments(list)
            Result.Success(Unit)
        } catch (exception: Exception) {
            Result.Failure(ErrorRegistry.handleErrorOrThrow(exception))
        }

    /**
     * Because this is a getter, each access builds a new flow with its own AllAppointmentsLoader.
     */
    override val appointmentsFlow: Flow<Result<List<Appointment>>> get() =
        localDataSource.appointmentFactory.observeUpdates(
            AllAppointmentsLoader(localDataSource.appointmentFactory)
        ).mapResult {
            it.toDomains()
        }

    override suspend fun getRemoteAppointments(): Result<List<Appointment>> {
        val result: Result<List<AppointmentEntity>> = try {
            // Keeps only entities whose state reports canBeResumed, then converts them outside the
            // try as in getAppointment.
            Result.Success(localDataSource.getAppointments().filter { it.state.canBeResumed() })
        } catch (error: Exception) {
            Result.Failure(ErrorRegistry.handleErrorOrThrow(error))
        }
        return when (result) {
            is Result.Failure -> result
            is Result.Success -> Result.Success(result.data.map { it.toDomain() })
        }
    }

    /**
     * Each call builds a loader bound to this one appointment id, and every emitted entity is
     * converted to a domain Appointment.
     */
    override fun getAppointmentFlow(appointmentId: UUID): Flow<Result<Appointment>> =
        localDataSource.appointmentFactory.observeUpdates(
            AppointmentLoader(localDataSource.appointmentFactory, appointmentId)
        ).mapResult {
            it.toDomain()
        }
}
