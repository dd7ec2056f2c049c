package app.core.port

import t0.net.z
import java.util.UUID

interface UploadRepository {
    /**
     * Returns Unit rather than Result, so failures can only surface as thrown exceptions.
     */
    suspend fun uploadFile(file: z, id: UUID, name: String)
}
