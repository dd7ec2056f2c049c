package app.db.wrapper

import app.address.CommentQueries
import app.address.NameRepository
import app.address.SignatureRepository
import app.address.UserProfileStore
import app.dao.AddressDataResourceDao
import app.dao.CountryConfigurationDao
import app.dao.UserDao

/**
 * Holds the stores UserSyncAction writes to. groupDbQueries and pudosDbQueries share one type, so
 * swapped arguments still compile.
 */
class UserSyncDaos(
    val userDao: UserDao,
    val countryConfigurationDao: CountryConfigurationDao,
    val addressDataResourceDao: AddressDataResourceDao,
    val skillDBQueries: NameRepository,
    val groupDbQueries: CommentQueries,
    val availabilityDbQueries: UserProfileStore,
    val startEndLocationDbQueries: SignatureRepository,
    val pudosDbQueries: CommentQueries,
)
