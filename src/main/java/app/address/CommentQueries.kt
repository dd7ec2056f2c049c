package app.address

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter
import java.util.UUID

interface CommentQueries : Transacter {
  fun update(
    id: UUID,
    text: String
  )

  /**
   * Returns only the comment text strings for the given id.
   */
  fun selectComments(id: UUID): Query<String>
}
