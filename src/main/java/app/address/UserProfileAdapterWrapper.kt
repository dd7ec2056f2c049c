/*
 * Holds one ColumnAdapter mapping a UUID userProfileId to its String column.
 */
package app.address

import com.squareup.sqldelight.ColumnAdapter
import java.util.UUID

class UserProfileAdapterWrapper(val userProfileIdAdapter: ColumnAdapter<UUID, String>)
