/*
 * Sends buffered updates to the server over BufferingApi: JSON bodies, in-memory files as PNG
 * multipart parts, and files from local storage as a "resource" part. Every call passes the
 * response to unwrapBody or unwrapHeaders. After a file upload, the unwrapped headers go to the
 * UploadRepository together with the file's local id.
 */
package app.data.source

import app.core.port.UploadRepository
import app.data.api.BufferingApi
import app.ui.unwrapBody
import app.ui.unwrapHeaders
import com.evteren.commonDomain.entity.FileDetail
import java.io.File
import java.net.URLConnection
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class BufferingRemoteDataSource(
    private val api: BufferingApi,
    private val fileHandler: UploadRepository,

    ) {

    suspend fun postUpdate(
        fullUrl: String,
        body: String,
    ) {
        api.postUpdate(
            fullUrl,
            body.toRequestBody("application/json".toMediaType())
        ).unwrapBody()

    }

    suspend fun postMultipartUpdate(
        fullUrl: String,
        fileBody: ByteArray,
        fileParameterName: String,
        fileName: String,
        multiParts: Map<String, String>,
    ) {
        // The part is always labelled image/png whatever the bytes are; the remaining fields
        // become text parts with no media type.
        val formData = MultipartBody.Part.createFormData(
            fileParameterName,
            fileName,
            fileBody.toRequestBody("image/png".toMediaType())
        )
        api.postMultipartUpdate(
            fullUrl,
            formData,
            multiParts.mapValues {
                it.value.toRequestBody()
            }
        ).unwrapBody()
    }

    suspend fun postFileUpdate(
        fullUrl: String,
        fileDetail: FileDetail,
        multiParts: Map<String, String>,
    ) {
        val file = File(fileDetail.fileLocalPath)
        // The media type is guessed from the file name; if it is unknown, the part has no
        // content type.
        val requestFile = file.asRequestBody(
            URLConnection.guessContentTypeFromName(file.name)?.toMediaTypeOrNull()
        )
        val formData = MultipartBody.Part.createFormData(
            "resource",
            file.name,
            requestFile
        )

        api.postMultipartUpdate(
            fullUrl,
            formData,
            multiParts.mapValues { it.value.toRequestBody() }
        )
            .unwrapHeaders()
            .also {
                // Runs only after the request returns; multiParts.values.first() takes the first
                // value in the map's iteration order and throws NoSuchElementException if the map
                // is empty.
                fileHandler.uploadFile(it, fileDetail.fileLocalId, multiParts.values.first())
            }
    }
}
