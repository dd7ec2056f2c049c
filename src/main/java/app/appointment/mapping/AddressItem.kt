/*
 * Holds one address with its coordinates and note, and builds two display strings from its parts
 * once, when the instance is created.
 */
package app.appointment.mapping

import app.common.empty
import app.common.joinNonEmpty
import app.common.prefixIfNotEmpty
import app.common.separator
import app.common.space

data class AddressItem(
    val id: Long,
    val street: String?,
    val number: String?,
    val city: String?,
    val zip: String?,
    val state: String?,
    val countryCode: String?,
    val location: LatLngItem,
    val note: String?
) {

    /**
     * Built from street, number, city and zip, each given its own prefix through prefixIfNotEmpty
     * before joinNonEmpty combines them; as a body property it is left out of the data class's
     * equals, hashCode and toString.
     */
    val shortAddress =
        StringBuilder().joinNonEmpty(
            street,
            number.prefixIfNotEmpty(String.space()),
            city.prefixIfNotEmpty(String.separator()),
            zip.prefixIfNotEmpty(String.space())
        )

    /**
     * Same parts as shortAddress followed by state and country code; copy calls the constructor,
     * so both strings are rebuilt from the new values.
     */
    val fullAddress =
        StringBuilder().joinNonEmpty(
            street,
            number.prefixIfNotEmpty(String.space()),
            city.prefixIfNotEmpty(String.separator()),
            zip.prefixIfNotEmpty(String.space()),
            state.prefixIfNotEmpty(String.separator()),
            countryCode.prefixIfNotEmpty(String.separator())
        )

    /**
     * Id 0, empty strings and a default LatLngItem, for callers that need an instance without
     * data.
     */
    constructor() : this(
        0,
        String.empty(),
        String.empty(),
        String.empty(),
        String.empty(),
        String.empty(),
        String.empty(),
        LatLngItem(),
        String.empty()
    )
}
