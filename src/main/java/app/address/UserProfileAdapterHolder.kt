package app.address

import b.k.b.a as ColumnAdapter
import java.util.UUID

/**
 * Holds only the UUID-to-String column adapter for userProfileId.
 */
class UserProfileAdapterHolder(
    val userProfileIdAdapter: ColumnAdapter<UUID, String>
)
