/*
 * Saves the user given in Params through the user repository and returns that call's result.
 */
package app.domain.usecase

import app.core.port.UserRepository
import app.usecase.UseCase
import com.evteren.commonDomain.entity.User

class UserLookupUseCase(
    private val usersRepository: Lazy<UserRepository>
) : UseCase<Unit, UserLookupUseCase.Params>() {

  data class Params(
      val user: User
  )

  /**
   * Reading value resolves the lazy repository on the first run.
   */
  override suspend fun run(params: Params) = usersRepository.value.saveUser(params.user)
}
