/*
 * Declares how a UserConfiguration is loaded (suspending) and saved (not suspending), with both
 * outcomes reported as a Result.
 */
package app.userconfig.repository

import app.common.Result
import com.evteren.remoteconfiguration.domain.entity.UserConfiguration

interface UserConfigurationRepository {

    suspend fun fetchUserConfiguration(): Result<UserConfiguration>

    fun saveUserConfiguration(userConfiguration: UserConfiguration): Result<Unit>

}
