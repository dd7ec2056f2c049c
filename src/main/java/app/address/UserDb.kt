/*
 * Holds one user row, including role flags, optional coordinates and three UUID keys, with
 * adapters that store those UUIDs as text.
 */
package app.address

import com.squareup.sqldelight.ColumnAdapter
import java.util.UUID

/**
 * addressDataResourceId, deletedAt, latitude and longitude are the only nullable fields, so a user
 * row may lack coordinates or a deletion value.
 */
data class UserDb(
  val resourceId: UUID,
  val addressDataKey: Int,
  val countryConfigurationId: UUID,
  val addressDataResourceId: Long?,
  val deletedAt: String?,
  val firstName: String,
  val isActive: Boolean,
  val isBackoffice: Boolean,
  val isDispatch: Boolean,
  val isEngineer: Boolean,
  val isExternalAnonymEngineer: Boolean,
  val isExternalEngineer: Boolean,
  val isExternalNamedEngineer: Boolean,
  val isExternalPartner: Boolean,
  val keycloakId: UUID,
  val lastName: String,
  val latitude: Double?,
  val longitude: Double?
) {
  /**
   * Prints each field on its own line, because trimMargin cuts the text up to each leading bar.
   */
  override fun toString(): String = """
  |UserDb [
  |  resourceId: $resourceId
  |  addressDataKey: $addressDataKey
  |  countryConfigurationId: $countryConfigurationId
  |  addressDataResourceId: $addressDataResourceId
  |  deletedAt: $deletedAt
  |  firstName: $firstName
  |  isActive: $isActive
  |  isBackoffice: $isBackoffice
  |  isDispatch: $isDispatch
  |  isEngineer: $isEngineer
  |  isExternalAnonymEngineer: $isExternalAnonymEngineer
  |  isExternalEngineer: $isExternalEngineer
  |  isExternalNamedEngineer: $isExternalNamedEngineer
  |  isExternalPartner: $isExternalPartner
  |  keycloakId: $keycloakId
  |  lastName: $lastName
  |  latitude: $latitude
  |  longitude: $longitude
  |]
  """.trimMargin()

  /**
   * Only the three UUID fields get adapters, since the Int, Long, Boolean, Double and String
   * fields need none.
   */
  class UserDbAdapters(
    val resourceIdAdapter: ColumnAdapter<UUID, String>,
    val countryConfigurationIdAdapter: ColumnAdapter<UUID, String>,
    val keycloakIdAdapter: ColumnAdapter<UUID, String>
  )
}
