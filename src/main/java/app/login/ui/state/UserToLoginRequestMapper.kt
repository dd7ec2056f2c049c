/*
 * Maps a stored User into the UserItem that the login state holds as its request value.
 */
package app.login.ui.state

import app.launch.options.UserItem
import com.evteren.commonDomain.entity.User

object UserToLoginRequestMapper : Function1<User, UserItem> {
    override fun invoke(user: User): UserItem {
        // Fields are copied one to one by name. LoginRequestSubmitter performs the reverse copy,
        // and there a null availabilities value becomes an empty list, while here availabilities
        // passes through unchanged. A field added to only one of the two mappings is dropped when
        // a user goes from User to UserItem or back.
        return UserItem(
            resourceId = user.resourceId,
            firstName = user.firstName,
            keycloakId = user.keycloakId,
            addressDataKey = user.addressDataKey,
            availabilities = user.availabilities,
            countryConfiguration = user.countryConfiguration,
            deletedAt = user.deletedAt,
            groups = user.groups,
            isActive = user.isActive,
            isBackoffice = user.isBackoffice,
            isDispatch = user.isDispatch,
            isEngineer = user.isEngineer,
            isExternalAnonymEngineer = user.isExternalAnonymEngineer,
            isExternalEngineer = user.isExternalEngineer,
            isExternalNamedEngineer = user.isExternalNamedEngineer,
            isExternalPartner = user.isExternalPartner,
            lastName = user.lastName,
            latitude = user.latitude,
            longitude = user.longitude,
            pudos = user.pudos,
            skills = user.skills,
            startEndLocations = user.startEndLocations,
            addressDataResources = user.addressDataResources,
        )
    }
}
