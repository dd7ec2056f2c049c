/*
 * Keeps an AddressServiceScope query object private and exposes no members.
 */
package app.dao

import app.address.AddressServiceScope

class SignatureRepository(
    signatureDbQueries: AddressServiceScope
) {
    private val signatureQueries = signatureDbQueries


}
