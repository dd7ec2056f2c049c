/*
 * Converts a UUID to a Long id, reporting failure through Result.
 */
package app.file.domain

import app.common.Result
import java.util.UUID

interface FileIdProvider {
  fun toLongId(id: UUID): Result<Long>
}
