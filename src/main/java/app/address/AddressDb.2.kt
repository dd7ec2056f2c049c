package app.address

/**
 *  AddressDataResourceDB
 *
 * Address data resource Db class.
 *
 */
data class AddressDb(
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
     * Prints email and phone in full, so logging this value writes contact details to the log.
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
