/*
 * Saves a signature by recording it in a sync buffer, trying to upload it at once, and then
 * updating the buffered entry from the upload outcome. The entry is created before the network
 * call, so a failed upload still leaves data for a later sync. On success the entry is marked
 * sent; on failure it is marked ready for sync. Errors from those buffer updates go to
 * ErrorRegistry but never change the returned result, which reflects only the upload.
 */
package app.signature.data.repository

import app.common.Result
import app.core.port.SignatureRepository
import app.core.port.SyncRepository
import app.signature.data.datasource.SignatureRemoteDataSource
import com.evteren.commonDomain.entity.Signature
import com.evteren.commonDomain.error.ErrorRegistry
import com.evteren.db.entity.toEntity

class SignatureRepositoryImpl(
    private val signatureRemoteDataSource: SignatureRemoteDataSource,
    private val bufferingRepository: SyncRepository
) : SignatureRepository {


    override suspend fun saveSignature(signature: Signature): Result<Unit> {
        // The SyncSignatureItem carries the same ticket id, signature id and bytes as the direct
        // upload, so a later sync can replay it.
        val updateIdResult = bufferingRepository.saveUpdate(
            SyncSignatureItem(
                signature.ticketId,
                signature.signatureId,
                signature.resource
            )
        )
        if (updateIdResult is Result.Failure) {
            return updateIdResult
        }
        val updateId =
            (updateIdResult as Result.Success).data
        var result: Result<Unit>
        try {
            signatureRemoteDataSource.sendSignature(signature.toEntity())
            result = Result.Success(Unit)
        } catch (ex: Exception) {
            // Any exception from building or sending the request is converted by ErrorRegistry
            // into the Failure returned to the caller.
            result = Result.Failure(ErrorRegistry.handleErrorOrThrow(ex))
        }
        if (result is Result.Success) {
            try {
                bufferingRepository.markSent(updateId)
            } catch (ex: Exception) {
                ErrorRegistry.handleErrorOrThrow(ex)
            }
        }
        // For example, a network exception leaves result as a Failure, so the buffered entry is
        // flagged for retry and that Failure is returned.
        if (result is Result.Failure) {
            try {
                bufferingRepository.markReadyForSync(updateId)
            } catch (ex: Exception) {
                ErrorRegistry.handleErrorOrThrow(ex)
            }
        }
        return result
    }
}
