package app.db.wrapper

import app.address.CommentQueries
import app.address.NameRepository
import app.address.ServiceRepository
import app.address.SignatureRepository
import app.address.UserProfileStore
import app.dao.AddressDataResourceDao
import app.dao.CountryConfigurationDao
import app.dao.UserDao

/**
 * Holds the stores UserSyncAction writes to.
 */
class UserSyncDaos(
    val userDao: UserDao,
    val countryConfigurationDao: CountryConfigurationDao,
    val addressDataResourceDao: AddressDataResourceDao,
    val skillDbQueries: NameRepository,
    val groupDbQueries: CommentQueries,
    val availabilityDbQueries: UserProfileStore,
    val startEndLocationDbQueries: SignatureRepository,
    val pudosDbQueries: ServiceRepository,
)
