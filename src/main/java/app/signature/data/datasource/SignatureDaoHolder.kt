/*
 * Defines a holder class built from a dao-package SignatureRepository.
 */
package app.signature.data.datasource

import app.dao.SignatureRepository

class SignatureDaoHolder(signatureDao: SignatureRepository)
