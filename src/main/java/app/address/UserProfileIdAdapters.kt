/*
 * Holds a single adapter that stores the user profile UUID as a string.
 */
package app.address

import com.squareup.sqldelight.ColumnAdapter
import java.util.UUID

class UserProfileIdAdapters(val userProfileIdAdapter: ColumnAdapter<UUID, String>)
