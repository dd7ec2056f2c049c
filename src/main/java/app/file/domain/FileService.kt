/*
 * File operations the storage repository delegates to; each one reports its outcome as a Result.
 */
package app.file.domain

import app.common.Result
import java.io.File

interface FileService {
  fun deleteFile(path: String): Result<Boolean>

  fun createFile(path: String): Result<File>

  fun copyFile(file: File, path: String): Result<Unit>

  fun getFileByUri(uri: String): Result<File>
}
