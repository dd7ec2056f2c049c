package app.address

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter
import java.util.UUID

interface AddressQueries : Transacter {
  fun insert(
    addressId: UUID,
    street: String,
    city: String,
    country: String
  )

  /**
   * Nothing runs until the returned Query is executed; rows are ContactRow.
   */
  fun selectById(addressId: UUID): Query<ContactRow>
}
