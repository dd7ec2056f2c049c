/*
 * Writes one user entity and its related records into the user stores as a no-argument callback.
 * invoke first inserts the country configuration and, when present, the address data resource,
 * then the user row that refers to both by id. It then writes one row per group, skill,
 * availability, start/end location and pudo, each keyed by the user's resourceId, so the user row
 * and its children share that id.
 */
package app.db.wrapper

import com.evteren.db.entity.UserEntity

class UserSyncAction(
    private val userEntity: UserEntity,
    private val syncContext: UserSyncDaos,
) : () -> Unit {
    override fun invoke() {
        userEntity.countryConfiguration.let {
            syncContext.countryConfigurationDao.countryConfigurationQueries
                .insert(it.id, it.country, it.language, it.timezone, it.locale, it.variant)
        }
        // When addressDataResources is null, no address row is written and the user row below gets
        // a null address data resource id.
        userEntity.addressDataResources?.let {
            syncContext.addressDataResourceDao.addressDataResourceQueries
                .insert(it.id, it.address.city, it.address.number, it.address.street, it.address.zip, it.address.country.code, it.address.country.name, it.contact.email, it.contact.phone)
        }

        // Despite its name, dataEntity is the user DAO, whose userQueries take the user's scalar
        // fields in positional order.
        val dataEntity = syncContext.userDao
        dataEntity.userQueries.insert(
            userEntity.resourceId,
            userEntity.addressDataKey,
            userEntity.countryConfiguration.id,
            userEntity.addressDataResources?.id,
            userEntity.deletedAt,
            userEntity.firstName,
            userEntity.isActive,
            userEntity.isBackoffice,
            userEntity.isDispatch,
            userEntity.isEngineer,
            userEntity.isExternalAnonymEngineer,
            userEntity.isExternalEngineer,
            userEntity.isExternalNamedEngineer,
            userEntity.isExternalPartner,
            userEntity.keycloakId,
            userEntity.lastName,
            userEntity.latitude,
            userEntity.longitude,
        )
        userEntity.groups.forEach { syncContext.groupDbQueries.insert(userEntity.resourceId, it) }
        userEntity.skills.forEach { syncContext.skillDbQueries.insert(userEntity.resourceId, it) }
        // availabilities is the only nullable child list here; when it is null no availability
        // rows are written, while the other lists are always iterated.
        userEntity.availabilities?.forEach { syncContext.availabilityDbQueries.insert(userEntity.resourceId, it) }
        userEntity.startEndLocations.forEach { syncContext.startEndLocationDbQueries.insert(userEntity.resourceId, it) }
        userEntity.pudos.forEach { syncContext.pudosDbQueries.insert(userEntity.resourceId, it) }
    }
}
