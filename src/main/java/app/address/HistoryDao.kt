/*
 * Declares a Transacter-based interface: observeEntries returns a Query of AddressDB for an id
 * rather than loaded rows, and insertEntry takes ten entry fields.
 */
package app.address

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface HistoryDao: Transacter {
    fun observeEntries(id: Long): Query<AddressDB>
    /**
     * Every argument accepts null, including id, lat and lng.
     */
    fun insertEntry(
            id: Long?,
            street: String?,
            number: String?,
            city: String?,
            zip: String?,
            state: String?,
            countryCode: String?,
            lat: Double?,
            lng: Double?,
            note: String?
    )
}
