package app.address

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter
import java.util.UUID

interface ServiceRepository : Transacter {
  fun insert(
    userProfileId: UUID,
    enumeration: String
  )

  /**
   * Returns only the enumeration strings stored for the user profile.
   */
  fun selectByResourceId(userProfileId: UUID): Query<String>
}
