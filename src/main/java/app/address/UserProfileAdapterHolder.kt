/*
 * Carries the adapter that stores a user profile UUID as a String.
 */
package app.address

import com.squareup.sqldelight.ColumnAdapter
import java.util.UUID

class UserProfileAdapterHolder(
    val userProfileIdAdapter: ColumnAdapter<UUID, String>
)
