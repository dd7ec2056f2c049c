package app.address

/**
 * The per-table adapter holders under the names the database entry point imports them by.
 */
typealias AppointmentAdapterHolder = AppointmentCustomerDb.AppointmentAdapterHolder
typealias ContactAdapters = ContactRow.ContactAdapters
typealias CountryConfigurationAdapters = CountryConfigurationDb.CountryConfigurationAdapters
typealias DateTypeAdapters = EntryDb.DateTypeAdapters
typealias ItemAdapters = ItemRow.ItemAdapters
typealias PartAdapters = PartDb.PartAdapters
typealias PartReturnOptionAdapterHolder = PartReturnOption2.PartReturnOptionAdapterHolder
typealias UserDbAdapters = UserDb.UserDbAdapters
