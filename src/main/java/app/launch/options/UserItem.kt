/*
 * Holds a user's identity, role flags, group and skill lists, location and country configuration
 * as read-only values; as a data class, its equality, hashCode and copy cover every constructor
 * property.
 */
package app.launch.options

import com.evteren.commonDomain.entity.CountryConfiguration
import com.evteren.commonDomain.entity.userAddress.AddressDataResources
import java.util.UUID

/**
 * availabilities, deletedAt, latitude, longitude and addressDataResources may be null, while the
 * other lists are non-null but may be empty.
 */
data class UserItem(
    val resourceId: UUID,
    val firstName: String,
    val keycloakId: UUID,
    val addressDataKey: Int,
    val availabilities: List<String>?,
    val countryConfiguration: CountryConfiguration,
    val deletedAt: String?,
    val groups: List<String>,
    val isActive: Boolean,
    val isBackoffice: Boolean,
    val isDispatch: Boolean,
    val isEngineer: Boolean,
    val isExternalAnonymEngineer: Boolean,
    val isExternalEngineer: Boolean,
    val isExternalNamedEngineer: Boolean,
    val isExternalPartner: Boolean,
    val lastName: String,
    val latitude: Double?,
    val longitude: Double?,
    val pudos: List<String>,
    val skills: List<String>,
    val startEndLocations: List<String>,
    val addressDataResources: AddressDataResources?
)
