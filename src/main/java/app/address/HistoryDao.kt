package app.address

import b.k.b.b_2
import b.k.b.e_2

interface HistoryDao: e_2 {
    fun observeEntries(taskId: Long): b_2<AddressDB>
    /**
     * Every argument accepts null, including addressId, lat and lng.
     */
    fun insertEntry(
            addressId: Long?,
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
