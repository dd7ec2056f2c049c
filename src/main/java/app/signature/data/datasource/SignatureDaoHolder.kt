package app.signature.data.datasource

import app.dao.SignatureDao

/**
 * Holds a SignatureDao.
 */
class SignatureDaoHolder(signatureDao: SignatureDao)
