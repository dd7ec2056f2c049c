/*
 * Storage contract for attaching, compressing and deleting files and for creating timestamp-unique
 * files, with every result wrapped in Result.
 */
package app.file.domain

import app.common.Result
import com.evteren.commonDomain.entity.FileInformation
import java.io.File

interface FileStorageRepository {
  fun deleteStoredFile(filePath: String): Result<Boolean>

  suspend fun attachFile(information: FileInformation): Result<File>

  fun createUniqueFile(pathName: String): Result<File>

  suspend fun compressImage(information: FileInformation): Result<File>
}
