/*
 * Holds address records as two immutable data classes, AddressDB and AddressDataResourceDb. In
 * AddressDB every field except addressId is nullable, while AddressDataResourceDb allows null only
 * for number. Each class overrides toString to print one field per line inside a bracketed block.
 */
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

    override fun toString(): String {
        // trimMargin strips each line up to and including its leading '|' and drops the blank
        // first and last lines, so output starts "AddressDB [".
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

/**
 *  AddressDataResourceDB
 *
 * Address data resource Db class.
 *
 */
data class AddressDataResourceDb(
    val addressDataResourceId: Long,
    val city: String,
    val number: String?,
    val street: String,
    val zip: String,
    val countryCode: String,
    val countryName: String,
    val email: String,
    val phone: String
) {
    /**
     * Same layout as AddressDB; a null number prints as "null".
     */
    override fun toString(): String = """
      |AddressDataResourceDb [
      |  addressDataResourceId: $addressDataResourceId
      |  city: $city
      |  number: $number
      |  street: $street
      |  zip: $zip
      |  countryCode: $countryCode
      |  countryName: $countryName
      |  email: $email
      |  phone: $phone
      |]
      """.trimMargin()
}
