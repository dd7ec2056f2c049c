/*
 * File port covering header lookup, creation, update, observation and deletion per task, plus
 * uploading and saving file information; only four members suspend.
 */
package app.core.port

import app.common.Result
import app.common.SyncState
import com.evteren.commonDomain.entity.FileInformation
import com.evteren.commonDomain.entity.task.FileHeader
import kotlinx.coroutines.flow.Flow
import java.util.UUID

interface FileRepository {

    /**
     * Filters headers by task UUID and SyncState.
     */
    fun getFileHeaders(task: UUID, syncState: SyncState): Result<List<FileHeader>>

    suspend fun uploadFileInformation(info: FileInformation): Result<Unit>
    /**
     * Takes one header and returns a single Result, not a Flow like observeFileHeaders.
     */
    fun observeFileHeader(header: FileHeader): Result<FileHeader>
    suspend fun updateFileHeader(header: FileHeader): Result<FileHeader>
    suspend fun createFileHeader(header: FileHeader): Result<FileHeader>
    fun observeFileHeaders(taskId: UUID): Flow<Result<List<FileHeader>>>
    fun getFileHeader(id: UUID): Result<FileHeader>
    fun hasFileLocally(header: FileHeader): Result<Boolean>
    fun deleteFile(header: FileHeader): Result<Unit>

    suspend fun saveFileInformation(info: FileInformation): Result<Unit>
}
