/*
 * Carries the adapter that converts user profile ids between UUID and String.
 */
package app.address

import com.squareup.sqldelight.ColumnAdapter
import java.util.UUID

class UserProfileAdapters(val userProfileIdAdapter: ColumnAdapter<UUID, String>)
