package app.address

data class AddressDB(
    val addressId: Long,
    val street: String?,
    val number: String?,
    val city: String?,
    val zip: String?,
    val state: String?,
    val countryCode: String?,
    val lat: Double?,
    val lng: Double?,
    val note: String?
) {

    /**
     * Overrides the generated toString to print one field per line; nulls appear as the text null.
     */
    override fun toString(): String {
        return """
  |AddressDB [
  |  addressId: $addressId
  |  street: $street
  |  number: $number
  |  city: $city
  |  zip: $zip
  |  state: $state
  |  countryCode: $countryCode
  |  lat: $lat
  |  lng: $lng
  |  note: $note
  |]
  """.trimMargin()
    }
}
