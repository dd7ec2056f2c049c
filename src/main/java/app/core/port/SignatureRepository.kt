/*
 * Stores a Signature through one suspending call that returns Result<Unit>.
 */
package app.core.port

import app.common.Result
import com.evteren.commonDomain.entity.Signature

interface SignatureRepository {
    suspend fun saveSignature(signature: Signature): Result<Unit>
}
