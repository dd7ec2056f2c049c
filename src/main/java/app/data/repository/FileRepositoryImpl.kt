/*
 * Links file headers across the local database source, the remote file source and on-device
 * storage, mapping between FileHeaderEntity rows and FileHeader domain objects. Storage calls
 * already return Result and are passed through on Failure. Database and remote calls are wrapped
 * in try/catch, with exceptions routed through ErrorRegistry.handleErrorOrThrow. Write paths first
 * get a storage path, then build an entity from it, and only then touch the database, so a storage
 * Failure leaves the database untouched.
 */
package app.data.repository

import app.common.Result
import app.common.SyncState
import app.core.port.FileRepository
import app.data.local.FileLocalDataSource
import app.data.remote.FileRemoteDataSource
import app.file.domain.FileStorageRepository
import app.ui.mapResult
import com.evteren.commonDomain.entity.FileInformation
import com.evteren.commonDomain.entity.task.FileHeader
import com.evteren.commonDomain.error.ErrorRegistry
import com.evteren.db.entity.task.FileHeaderEntity
import com.evteren.db.entity.task.toDomain
import com.evteren.db.entity.task.toDomains
import com.evteren.db.entity.task.toEntity
import com.evteren.db.entity.task.toFileHeaderEntity
import kotlinx.coroutines.flow.Flow
import java.util.UUID

class FileRepositoryImpl(
    private val fileRemoteDataSource: FileRemoteDataSource,
    private val fileLocalDataSource: FileLocalDataSource,
    private val fileStorageManager: FileStorageRepository,
) : FileRepository {

    override fun getFileHeader(fileLocalId: UUID): Result<FileHeader> {
        val dto = try {
            Result.Success(fileLocalDataSource.getFile(fileLocalId))
        } catch (e: Exception) {
            Result.Failure(ErrorRegistry.handleErrorOrThrow(e))
        }
        return when (dto) {
            is Result.Failure -> dto
            is Result.Success -> Result.Success(dto.data.toDomain())
        }
    }

    override suspend fun uploadFileInformation(fileInformation: FileInformation): Result<Unit> {
        // The entity is built outside the guarded block; only the database write is wrapped
        val fileHeaderEntity: Result<FileHeaderEntity> =
            when (val newPath = fileStorageManager.attachFile(fileInformation)) {
                is Result.Failure -> newPath
                is Result.Success -> Result.Success(newPath.data.toFileHeaderEntity(fileInformation))
            }

        // This branch runs only after attachFile succeeded. A database exception here becomes a
        // Failure without undoing that storage step.
        return when (fileHeaderEntity) {
            is Result.Failure -> fileHeaderEntity
            is Result.Success -> try {
                fileLocalDataSource.updateFileHeader(fileHeaderEntity.data)
                Result.Success(Unit)
            } catch (e: Exception) {
                Result.Failure(ErrorRegistry.handleErrorOrThrow(e))
            }
        }
    }

    override suspend fun saveFileInformation(fileInformation: FileInformation): Result<Unit> {
        // Unlike uploadFileInformation, building the entity sits inside the try, so an exception
        // from toFileHeaderEntity also becomes a Failure.
        return when (val newPath = fileStorageManager.compressImage(fileInformation)) {
            is Result.Failure -> newPath
            is Result.Success -> try {
                val entity = newPath.data.toFileHeaderEntity(fileInformation)
                fileLocalDataSource.updateFileHeader(entity)
                Result.Success(Unit)
            } catch (e: Exception) {
                Result.Failure(ErrorRegistry.handleErrorOrThrow(e))
            }
        }
    }

    override fun deleteFile(fileHeader: FileHeader): Result<Unit> {
        return try {
            // Only the database row is removed, by fileId. No storage call is made here.
            fileLocalDataSource.deleteFile(fileHeader.fileId)
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Failure(ErrorRegistry.handleErrorOrThrow(e))
        }
    }

    override fun hasFileLocally(fileHeader: FileHeader): Result<Boolean> {
        // Returns the Result of storage's deleteStoredFile unchanged. A null fileLocalPath is
        // passed as an empty string.
        return fileStorageManager.deleteStoredFile(fileHeader.fileLocalPath ?: "")
    }

    override suspend fun updateFileHeader(fileHeader: FileHeader): Result<FileHeader> {
        return try {
            // Returns whatever header the remote uploadFile call produces; the local database is
            // not written.
            Result.Success(fileRemoteDataSource.uploadFile(fileHeader))
        } catch (e: Exception) {
            Result.Failure(ErrorRegistry.handleErrorOrThrow(e))
        }
    }

    override fun observeFileHeaders(appointmentId: UUID): Flow<Result<List<FileHeader>>> {
        return fileLocalDataSource.observeTaskFileHeaders(appointmentId).mapResult(
            List<FileHeaderEntity>::toDomains
        )
    }

    override suspend fun createFileHeader(fileHeader: FileHeader): Result<FileHeader> {
        // The download runs only if creating the unique file succeeded, and it writes into the
        // path that call returned.
        val newFilePath = fileStorageManager.createUniqueFile(fileHeader.getPathName())

        return when (newFilePath) {
            is Result.Failure -> newFilePath
            is Result.Success -> try {
                Result.Success(fileRemoteDataSource.downloadFile(fileHeader, newFilePath.data))
            } catch (e: Exception) {
                Result.Failure(ErrorRegistry.handleErrorOrThrow(e))
            }
        }
    }

    override fun getFileHeaders(
        taskId: UUID,
        fileStatus: SyncState
    ): Result<List<FileHeader>> {
        // An empty list of matching rows maps to an empty Success list.
        val entities = try {
            Result.Success(fileLocalDataSource.getFilesByStatus(taskId, fileStatus))
        } catch (e: Exception) {
            Result.Failure(ErrorRegistry.handleErrorOrThrow(e))
        }

        return when (entities) {
            is Result.Failure -> entities
            is Result.Success -> Result.Success(entities.data.toDomains())
        }
    }

    override fun observeFileHeader(fileHeader: FileHeader): Result<FileHeader> {
        // The header passed in is returned on success, not a row read back from the database.
        val saveResult = try {
            val saveFileEntity = fileHeader.toEntity()
            fileLocalDataSource.insertFileHeader(saveFileEntity)
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Failure(ErrorRegistry.handleErrorOrThrow(e))
        }
        return when (saveResult) {
            is Result.Failure -> saveResult
            is Result.Success -> Result.Success(fileHeader)
        }
    }
}
