/*
 * Gathers the query and repository interfaces behind one Transacter, so calls across them can
 * share a transaction. It also exposes the schema that a SqlDriver uses to create the database.
 */
package app.address

import com.squareup.sqldelight.Transacter
import com.squareup.sqldelight.db.SqlDriver

interface AppDatabase2 : Transacter {
  val signatureQueries: NameRepository
  val commentQueries: CommentQueries
  val attachmentQueries: AddressDao2
  val vehicleQueries: SignatureRepository
  val statusQueries: PartReturnOptionRepository
  val ticketQueries: DeviceQueries
  val roleQueries: PartUsageInfoRepository
  val syncQueries: LogDbQueriesApi
  val configurationQueries: AddressDao
  val materialQueries: UserProfileStore
  val typeQueries: AddressServiceScope
  val calendarQueries: TaskDao
  val partQueries: ContactServiceScope
  val profileQueries: ProfileQueries
  val accountQueries: PartRepository
  val shipmentQueries: ShipmentQueries
  val settingQueries: CustomerRepository
  val taskQueries: FileTicketQueries
  val messageQueries: ItemQueries
  val addressQueries: AddressQueries
  val userQueries: UserQueries
  val deviceQueries: AppointmentTaskQueries
  val shipmentItemQueries: ServiceRepository
  val locationQueries: SynchronizationQueries
  val historyQueries: AppointmentQueries2
  val userRepository: TaskStateQueries
  val fieldQueries: AppointmentQueries
  val countryQueries: HistoryDao
  val profileRepository: FileHeaderQueries
  val serviceQueries: TaskInfoQueries

  companion object {
    /**
     * This is a getter rather than a stored value, so each access reads
     * app.db.queries2.AppDatabase.Schema. As a result, both types share one schema for creating
     * and migrating through a SqlDriver.
     */
    val Schema: SqlDriver.Schema
      get() = app.db.queries2.AppDatabase.Schema
  }
}
