/*
 * Loads a user and all its related rows from the local database into one UserEntity, and saves a
 * UserEntity back through UserSyncAction inside a single transaction.
 */
package app.sync.mapping

import app.db.wrapper.UserSyncAction
import app.db.wrapper.UserSyncDaos
import com.evteren.db.entity.UserEntity
import com.evteren.db.entity.addressDataResource.toEntity
import com.evteren.db.entity.task.toEntity
import com.evteren.db.entity.toEntity
import java.util.UUID

class UserRepository(
    private val userDao: UserSyncDaos
) {

    fun getUser(resourceId: UUID): UserEntity {

        // executeAsOne needs exactly one matching user row and throws otherwise, so getUser fails
        // for an unknown resourceId.
        val user = userDao.userDao.userQueries.selectUser(resourceId).executeAsOne()
        val groups = userDao.groupDbQueries.selectByResourceId(resourceId).executeAsList()
        val availabilities = userDao.availabilityDbQueries.selectAvailabilities(resourceId).executeAsList()
        val skills = userDao.skillDbQueries.selectSkills(resourceId).executeAsList()

        // A null foreign key means the user has no address, so no query is run and null is passed
        // on.
        val addressDataResource = if (user.addressDataResourceId == null) {
            null
        } else {
            userDao.addressDataResourceDao.addressDataResourceQueries.selectById(user.addressDataResourceId.toLong()).executeAsOne()
                .toEntity()
        }
        val startEndLocations = userDao.startEndLocationDbQueries.selectStartEndLocations(resourceId).executeAsList()
        // Unlike the address, the country configuration is always looked up and must exist.
        val countryConfiguration = userDao.countryConfigurationDao.countryConfigurationQueries.selectById(user.countryConfigurationId).executeAsOne()
        val pudos = userDao.pudosDbQueries.selectByResourceId(resourceId).executeAsList()
        return user.toEntity(
            countryConfiguration.toEntity(),
            groups,
            availabilities,
            skills,
            startEndLocations,
            pudos,
            addressDataResource
        )
    }

    fun saveUser(userEntity: UserEntity) {
        // Persist user data
        val userSyncAction = UserSyncAction(
            userEntity,
            userDao
        )
        // Running the action inside the user queries' transaction makes all its writes commit or
        // roll back together.
        userDao.userDao.userQueries.transaction { userSyncAction() }
    }

}
