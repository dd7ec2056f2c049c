package app.address

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter
import java.util.UUID

interface NameRepository : Transacter {
  fun insert(
    userProfileId: UUID,
    enumeration: String
  )

  /**
   * Returns only the enumeration strings stored for the user profile.
   */
  fun selectSkills(userProfileId: UUID): Query<String>
}
