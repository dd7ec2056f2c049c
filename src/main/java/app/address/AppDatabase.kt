package app.address

/**
 * The root access point for queries and stores. Providers resolve it from the scope and call one
 * accessor per dependency, so a new accessor here is reachable only after a matching provider is
 * added.
 */
interface AppDatabase {
    /**
     * Name of the database this instance serves.
     */
    val databaseName: String

    fun fileQueries(): FileQueries
    fun taskQueries(): TaskQueries
    fun appointmentTaskQueries(): AppointmentTaskQueries
    fun userQueries(): UserQueries
    fun syncStateQueries(): SyncStateQueries
    fun syncStateStore(): SyncStateStore
    fun fileStatusQueries(): FileStatusQueries
    fun taskStateDao(): TaskStateDao
    fun bufferingStore(): BufferingRepository
    fun fileTicketQueries(): FileTicketQueries
    fun fileStatusStore(): FileStatusRepository
    fun fileTicketStore(): FileTicketRepository
    fun fileHeaderStore(): FileHeaderRepository
    fun appointmentQueries(): AppointmentQueries2
    fun taskStateEntryQueries(): TaskStateEntryQueries
    fun appointmentStateQueries(): AppointmentStateQueries
    fun fileHeaderQueries(): FileHeaderQueries
    fun taskStateQueries(): TaskStateQueries
    fun partReturnOptionRepository(): PartReturnOptionRepository
    fun contactServiceScope(): ContactServiceScope
    fun syncStore(): SynchronizationRepository
    fun fileStore(): FileRepository
    fun userFileStore(): UsedPartsRepository
    fun taskStateStore(): TaskStateStore
    fun taskStateEventQueries(): TaskStateEventQueries
    fun fileTicketAccess(): FileTicketAccess
    fun bufferingQueries(): BufferingQueries
    fun fileHeaderAccess(): FileHeaderAccess
    fun appointmentStateStore(): AppointmentStateStore
    fun appointmentTaskAccess(): AppointmentTaskAccess
}
