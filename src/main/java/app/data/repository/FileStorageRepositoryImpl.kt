/*
 * Stores files chosen by uri in local storage. Both public paths resolve the uri through
 * FileService, then moveToCache copies the result into a timestamp-suffixed file from
 * createUniqueFile and deletes the source. attachFile first builds a header entity and asks the
 * database whether a file with that name is already attached, failing and deleting the file at the
 * header's local path if so. compressImage instead runs the ImageCompressor and removes the
 * original once compression succeeds. Errors travel as Result.Failure, and caught exceptions go
 * through ErrorRegistry.handleErrorOrThrow, which may rethrow.
 */
package app.data.repository

import app.common.FileUtils
import app.common.FileUtils.copyToFile
import app.common.Result
import app.data.local.FileLocalDataSource
import app.file.domain.FileService
import app.file.domain.FileStorageRepository
import app.file.domain.ImageCompressor
import com.evteren.commonDomain.entity.FileInformation
import com.evteren.commonDomain.error.ErrorRegistry
import com.evteren.commonDomain.error.FsaError
import com.evteren.db.entity.task.FileHeaderEntity
import com.evteren.db.entity.task.toFile
import com.evteren.db.entity.task.toFileHeaderEntity
import java.io.File
import java.io.FileInputStream
import java.time.ZonedDateTime

class FileStorageRepositoryImpl(
  private val imageCompressor: ImageCompressor,
  private val fileService: FileService,
  private val fileLocalDataSource: FileLocalDataSource,
) : FileStorageRepository {
  // region Override
  override fun deleteStoredFile(filePath: String): Result<Boolean> {
    return fileService.deleteFile(filePath)
  }


  override suspend fun attachFile(information: FileInformation): Result<File> {
    val fileHeader: FileHeaderEntity = when (val fileResult = fileService.getFileByUri(information.fileUri)) {
      is Result.Failure -> return fileResult
      is Result.Success -> fileResult.data.toFileHeaderEntity(information)
    }

    val isAlreadyAttached: Boolean = fileLocalDataSource.filesDaoWrapper.fileHeaderDao.fileHeaderQueries.countFilesWithName(
      taskId = fileHeader.taskId,
      name = "${fileHeader.fileName}%",
      ticketId = fileHeader.ticketId
    )
      .executeAsOne()

    // A duplicate becomes a failure whose message holds the header's local path, which the next
    // step reads back to delete that file; Success(false) lets the remaining steps run.
    val query: Result<Boolean> = if (isAlreadyAttached) {
      Result.Failure(
        ErrorRegistry.handleErrorOrThrow(FsaError.FileAlreadyAttached(message = fileHeader.fileLocalPath))
      )
    } else {
      Result.Success(false)
    }

    if (query is Result.Failure) {
      try {
        val filePath = query.error.message.orEmpty()
        // The delete result is ignored, so a failed delete does not change the FileAlreadyAttached
        // failure returned below.
        deleteStoredFile(filePath)
      } catch (e: Exception) {
        ErrorRegistry.handleErrorOrThrow(e)
      }
    }

    val attachedHeader: Result<FileHeaderEntity> = when (query) {
      is Result.Failure -> query
      is Result.Success -> try {
        Result.Success(fileHeader)
      } catch (e: Exception) {
        Result.Failure(ErrorRegistry.handleErrorOrThrow(e))
      }
    }

    // Runs only when no duplicate was found; copyFile gets the header's local path as a File along
    // with the source uri.
    val copied: Result<Unit> = when (attachedHeader) {
      is Result.Failure -> attachedHeader
      is Result.Success -> fileService.copyFile(File(fileHeader.fileLocalPath.orEmpty()), information.fileUri)
    }

    // The header is turned back into a File and moved, so the caller receives the
    // timestamp-suffixed copy and the file at the local path is deleted.
    return when (copied) {
      is Result.Failure -> copied
      is Result.Success -> moveToCache(fileHeader.toFile())
    }
  }

  /**
   * Inserts the current epoch milliseconds before the last extension, e.g. photo.jpg at 123 ms
   * gives photo_123.jpg and a.tar.gz gives a.tar_123.gz.
   */
  override fun createUniqueFile(pathName: String): Result<File> {
    val fileName = pathName.substringBeforeLast(".")
    val extension = pathName.substringAfterLast(".")

    val now = ZonedDateTime.now().toInstant().toEpochMilli()

    return fileService.createFile("$fileName" + "_" + now + "." + extension)
  }

  override suspend fun compressImage(information: FileInformation): Result<File> {
    val compressed: Result<File> = when (val fileResult = fileService.getFileByUri(information.fileUri)) {
      is Result.Failure -> fileResult
      is Result.Success -> compress(fileResult.data)
    }

    return when (compressed) {
      is Result.Failure -> compressed
      is Result.Success -> moveToCache(compressed.data)
    }
  }

  /**
   * The source is deleted only when compression succeeds; on failure the compressor's result is
   * returned and the original stays.
   */
  private suspend fun compress(imageToCompress: File): Result<File> {
    val compressed = imageCompressor.compressFile(imageToCompress)

    if (compressed is Result.Success) {
      try {
        deleteStoredFile(imageToCompress.absolutePath)
      } catch (e: Exception) {
        ErrorRegistry.handleErrorOrThrow(e)
      }
    }

    return compressed
  }

  /**
   * Any exception from copying or deleting becomes a Failure through ErrorRegistry; if
   * createUniqueFile fails, the source is left untouched.
   */
  private fun moveToCache(file: File): Result<File> {
    return when (val uniqueFile = createUniqueFile(file.name)) {
      is Result.Failure -> uniqueFile
      is Result.Success -> try {
        val destinationFile = uniqueFile.data
        FileInputStream(file).copyToFile(destinationFile)
        // Removed only after the copy is written, so a failed copy keeps the source.
        file.delete()
        Result.Success(destinationFile)
      } catch (e: Exception) {
        Result.Failure(ErrorRegistry.handleErrorOrThrow(e))
      }
    }
  }
  // endregion
}
