package app.address

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter
import java.util.UUID

interface UserProfileStore : Transacter {
    fun queryUserName(id: UUID): Query<String>

    /**
     * Writes the name for id, which queryUserName reads back.
     */
    fun updateUserName(id: UUID, user: String)
}
