/*
 * Wraps the adapter that stores a user profile UUID as text.
 */
package app.address

import com.squareup.sqldelight.ColumnAdapter
import java.util.UUID

class UserProfileAdapters2(val userProfileIdAdapter: ColumnAdapter<UUID, String>)
