/*
 * Turns a stored SignatureEntity into the multipart upload that SignatureApi expects and sends it,
 * suspending until the call returns.
 */
package app.signature.data.datasource

import app.signature.data.api.SignatureApi
import app.ui.unwrapBody
import com.evteren.db.entity.SignatureEntity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class SignatureRemoteDataSource(
    private val api: SignatureApi,
) {
    suspend fun sendSignature(entity: SignatureEntity) {
        val resource = entity.resource.toRequestBody(
            "image/png".toMediaType()
        )
        // The image part is named signature and uses the signature id as its file name, so the
        // same id reaches the server twice.
        val part = MultipartBody.Part
            .createFormData("signature", entity.signatureId.toString(), resource)
        // A null media type leaves the id part without a Content-Type header, making it a plain
        // form field.
        val taskIdReportBody =
            entity.signatureId.toString().toRequestBody(null)
        val ticketId = entity.ticketId
        // Any exception thrown here propagates to SignatureRepositoryImpl, which turns it into a
        // Failure.
        api.uploadSignature(ticketId, part, taskIdReportBody).unwrapBody()
    }
}
