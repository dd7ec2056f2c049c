/*
 * Path-based local file access: streams, file handles, cache files and path resolution; only
 * openStream declares FileNotFoundException.
 */
package app.file.domain

import java.io.File
import java.io.FileNotFoundException
import java.io.InputStream

interface LocalFileStore {
  /**
   * Throws when the path is missing.
   */
  @Throws(FileNotFoundException::class)
  fun openStream(path: String): InputStream

  fun getFile(path: String): File

  fun createCacheFile(path: String): File

  fun resolvePath(path: String): String
}
