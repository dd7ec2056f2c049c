package app.address

import b.k.b.b_2
import b.k.b.e_2

interface AddressDao: e_2 {
    /**
     * Every argument accepts null, but rows read back map to AddressDb, where only number may be
     * null.
     */
    fun insertAddress(addressDataResourceId: Long?, city: String?, number: String?, street: String?, zip: String?, countryCode: String?, countryName: String?, email: String?, phone: String?)

    fun observeAddress(addressDataResourceId: Long): b_2<AddressDb>
}
