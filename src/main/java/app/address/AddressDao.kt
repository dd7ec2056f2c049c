package app.address

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface AddressDao: Transacter {
    /**
     * A null addressDataResourceId lets SQLite assign one. Rows read back map to
     * AddressDataResourceDb, where only number may be null.
     */
    fun insert(addressDataResourceId: Long?, city: String, number: String?, street: String, zip: String, countryCode: String, countryName: String, email: String, phone: String)

    fun selectById(addressDataResourceId: Long): Query<AddressDataResourceDb>
}
