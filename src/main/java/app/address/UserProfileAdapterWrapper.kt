package app.address

import b.k.b.a as ColumnAdapter
import java.util.UUID

/**
 * Same shape as UserProfileAdapterHolder: one UUID-to-String adapter for userProfileId.
 */
class UserProfileAdapterWrapper(val userProfileIdAdapter: ColumnAdapter<UUID, String>)
