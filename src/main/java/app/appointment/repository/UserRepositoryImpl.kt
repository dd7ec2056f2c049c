/*
 * Maps users between the domain model and the local store's entity form, turning any exception
 * from the store or the conversion into Result.Failure via ErrorRegistry.handleErrorOrThrow.
 */
package app.appointment.repository

import app.sync.mapping.UserRepository as UserLocalDataSource
import app.common.Result
import app.core.port.UserRepository
import com.evteren.commonDomain.entity.User
import com.evteren.commonDomain.error.ErrorRegistry
import com.evteren.db.entity.toDomain
import com.evteren.db.entity.toEntity
import java.util.UUID

class UserRepositoryImpl(val userLocalDataSource: UserLocalDataSource) : UserRepository {
    override fun saveUser(user: User): Result<Unit> {
        try {
            userLocalDataSource.saveUser(user.toEntity())
            return Result.Success(Unit)
        } catch (e: Exception) {
            return Result.Failure(ErrorRegistry.handleErrorOrThrow(e))
        }
    }

    override fun getLocalUser(resourceId: UUID): Result<User?> = try {
        Result.Success(userLocalDataSource.getUser(resourceId).toDomain())
    } catch (e: Exception) {
        Result.Failure(ErrorRegistry.handleErrorOrThrow(e))
    }
}
