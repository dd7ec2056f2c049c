/*
 * Moves ticket files between the device and the server through FileApi and returns an updated copy
 * of the FileHeader. A download writes the whole body into the given file and marks the header
 * Downloaded. An upload sends the local file as multipart form data, takes the owner, file id and
 * location from the response headers, and marks the header Uploaded.
 */
package app.data.remote

import app.remote.api.FileApi
import app.ui.unwrapHeaders
import app.common.SyncState
import app.common.empty
import com.evteren.commonDomain.entity.task.FileHeader
import java.io.File
import java.util.UUID
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class FileRemoteDataSource(private val fileApi: FileApi) {

    suspend fun downloadFile(fileHeader: FileHeader, file: File) : FileHeader {
        val body = fileApi.downloadTicketFile(fileHeader.ticketId.toString(), fileHeader.fileId.toString())

        // The whole body is read into memory before writing, and use closes the stream even when
        // writing fails.
        body.byteStream().use { input ->
            file.writeBytes(input.readBytes())
        }

        return fileHeader.copy(
            fileLocalPath = file.absolutePath,
            fileStatus = SyncState.Downloaded,
        )
    }

    suspend fun uploadFile(fileHeader: FileHeader): FileHeader {
        val localFile = File(fileHeader.fileLocalPath ?: String.empty())
        val multipartFile = localFile.asRequestBody()
        val filePart = MultipartBody.Part.createFormData(
            "resource", fileHeader.getPathName(), multipartFile
        )
        val ticketIdPart = MultipartBody.Part.createFormData("ticketId", fileHeader.ticketId.toString())

        val response = fileApi.uploadDocument(ticketIdPart, filePart).unwrapHeaders()

        // A missing username header falls back to String.empty().
        val owner = response["x-fieldcode-username"] ?: String.empty()
        // UUID.fromString throws when this header is missing or malformed, and the exception
        // reaches the caller.
        val fileId = UUID.fromString(response["fileNameKey"])
        val remoteUrl = response["Location"]

        return fileHeader.copy(
            owner = owner,
            fileId = fileId,
            remoteUrl = remoteUrl,
            fileStatus = SyncState.Uploaded
        )
    }
}
