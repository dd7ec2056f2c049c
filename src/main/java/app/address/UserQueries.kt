/*
 * Inserts a user row with parameters in UserDb field order, and reads one back by resourceId as a
 * UserDb.
 */
package app.address

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter
import java.util.UUID

interface UserQueries : Transacter {
  fun insert(
    resourceId: UUID,
    addressDataKey: Int,
    countryConfigurationId: UUID,
    addressDataResourceId: Long?,
    deletedAt: String?,
    firstName: String,
    isActive: Boolean,
    isBackoffice: Boolean,
    isDispatch: Boolean,
    isEngineer: Boolean,
    isExternalAnonymEngineer: Boolean,
    isExternalEngineer: Boolean,
    isExternalNamedEngineer: Boolean,
    isExternalPartner: Boolean,
    keycloakId: UUID,
    lastName: String,
    latitude: Double?,
    longitude: Double?
  )

  /**
   * Returns a Query, so nothing runs until it is executed, for example with executeAsOneOrNull
   * when the user may be missing.
   */
  fun selectUser(resourceId: UUID): Query<UserDb>
}
