/*
 * Implements FileService over a LocalFileStore and wraps each outcome in Result. A caught
 * exception goes to ErrorRegistry.handleErrorOrThrow, and the error it returns becomes a Failure.
 * getFileByUri resolves a path, creates a cache file and copies the opened stream into it.
 * copyFile only checks the given file against a 25 MiB limit and deletes it when it is over.
 */
package app.data.local

import app.file.domain.FileService
import app.file.domain.LocalFileStore
import app.common.FileType
import app.common.FileUtils
import app.common.FileUtils.copyToFile
import app.common.Result
import com.evteren.commonDomain.error.ErrorRegistry
import com.evteren.commonDomain.error.FsaError
import java.io.File

class FileProviderImpl(
    private val fileProvider: LocalFileStore
) : FileService {

    override fun createFile(pathName: String): Result<File> {
        return try {
            val file = fileProvider.getFile(pathName)
            Result.Success(file)
        } catch (e: Exception) {
            Result.Failure(ErrorRegistry.handleErrorOrThrow(e))
        }
    }

    override fun copyFile(
        file: File,
        fileUri: String,
    ): Result<Unit> {
        // The limit is 25 * 1024 * 1024 = 26,214,400 bytes, so a file of exactly that size passes.
        // The image test comes first, so an oversized image reports ImageSizeOverLimit with its
        // URI. Any other oversized file, including one with an unknown extension, reports
        // DocumentSizeOverLimit.
        val validationResult = if (file.length() > 25 * 1024 * 1024 &&
            FileUtils.extensionTypes[file.extension] == FileType.IMAGE
        ) {
            Result.Failure(
                ErrorRegistry.handleErrorOrThrow(FsaError.ImageSizeOverLimit(imageUri = fileUri))
            )
        } else if (file.length() > 25 * 1024 * 1024) {
            Result.Failure(
                ErrorRegistry.handleErrorOrThrow(FsaError.DocumentSizeOverLimit())
            )
        } else {
            Result.Success(Unit)
        }
        // A file over the size limit is deleted again
        if (validationResult is Result.Failure) {
            try {
                // The Result of deleteFile is discarded, so a failed delete does not change the
                // size error that is returned.
                deleteFile(file.absolutePath)
            } catch (err: Exception) {
                ErrorRegistry.handleErrorOrThrow(err)
            }
        }
        return validationResult
    }

    override fun getFileByUri(filePath: String): Result<File> {
        return try {
            val pathName = fileProvider.resolvePath(filePath)
            val file = fileProvider.createCacheFile(pathName)
            val inputStream = fileProvider.openStream(filePath)
            inputStream.copyToFile(file)
            Result.Success(file)
        } catch (e: Exception) {
            Result.Failure(ErrorRegistry.handleErrorOrThrow(e))
        }
    }

    override fun deleteFile(filePath: String): Result<Boolean> {
        return try {
            // File.delete returns false instead of throwing when nothing was removed, for example
            // when the path does not exist, so that case is still a Success(false).
            val deleted = File(filePath).delete()
            Result.Success(deleted)
        } catch (e: Exception) {
            Result.Failure(ErrorRegistry.handleErrorOrThrow(e))
        }
    }
}
