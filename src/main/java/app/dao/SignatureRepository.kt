package app.dao

import app.core.db.SignatureDbQueries

/**
 * Holds the signature queries privately and declares no members that use them.
 */
class SignatureRepository(
    signatureDbQueries: SignatureDbQueries
) {
    private val signatureQueries = signatureDbQueries


}
