/*
 * Suspending image compression that returns the compressed file as a Result.
 */
package app.file.domain

import app.common.Result
import java.io.File

interface ImageCompressor {
  suspend fun compressFile(file: File): Result<File>
}
