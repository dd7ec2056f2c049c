package app.address

import app.dao.SignatureRepository
import v0.a.c.k.a
import v0.a.c.n.Scope

object AppointmentTaskAccessProvider : (Scope, a) -> SignatureRepository {
    override fun invoke(scope: Scope, parameters: a): SignatureRepository =
        SignatureRepository(scope.get(AppointmentTaskAccess::class, null, null))
}
