/*
 * Synchronous user store by UUID; getLocalUser yields Result<User?>, so null is allowed.
 */
package app.core.port

import app.common.Result
import com.evteren.commonDomain.entity.User
import java.util.UUID

interface UserRepository {

    fun getLocalUser(id: UUID): Result<User?>

    fun saveUser(user: User): Result<Unit>

}
