/*
 * Uploads using okhttp3 Headers, an id and a name, suspending and returning Unit rather than a
 * Result.
 */
package app.core.port

import okhttp3.Headers
import java.util.UUID

interface UploadRepository {
    suspend fun uploadFile(file: Headers, id: UUID, name: String)
}
