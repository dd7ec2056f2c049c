/*
 * Declares the database handle from which the Koin providers in this package get their query
 * interfaces. Each provider resolves AppDatabase from the scope and calls one accessor. Accessor
 * names do not follow their return types, so choose an accessor by the type it returns: for
 * example, historyQueries yields AppointmentQueries2 and locationQueries yields
 * SynchronizationQueries.
 */
package app.address

interface AppDatabase {
    val databaseName: String

    fun attachmentQueries(): AddressDao2
    fun countryQueries(): HistoryDao
    fun vehicleQueries(): SignatureRepository
    fun roleQueries(): PartUsageInfoRepository
    fun configurationQueries(): AddressDao
    fun taskQueries(): FileTicketQueries
    fun addressQueries(): AddressQueries
    fun materialQueries(): UserProfileStore
    fun userQueries(): UserQueries
    /**
     * BufferingDaoProvider reaches AppointmentQueries2 through this accessor, so changing its
     * return type changes what that provider hands out.
     */
    fun historyQueries(): AppointmentQueries2
    fun ticketQueries(): DeviceQueries
    fun serviceQueries(): TaskInfoQueries
    fun profileRepository(): FileHeaderQueries
    fun userRepository(): TaskStateQueries
    fun partQueries(): ContactServiceScope
    fun statusQueries(): PartReturnOptionRepository
    fun settingQueries(): CustomerRepository
    fun shipmentQueries(): ShipmentQueries
    fun fieldQueries(): AppointmentQueries
    fun shipmentItemQueries(): ServiceRepository
    fun accountQueries(): PartRepository
    fun syncQueries(): LogDbQueriesApi
    fun locationQueries(): SynchronizationQueries
    fun commentQueries(): CommentQueries
    fun messageQueries(): ItemQueries
    fun typeQueries(): AddressServiceScope
    fun signatureQueries(): NameRepository
    fun calendarQueries(): TaskDao
    fun deviceQueries(): AppointmentTaskQueries
    fun profileQueries(): ProfileQueries
}
