package app.address

import com.squareup.sqldelight.Transacter

/**
 * Each property exposes one query group. Being a Transacter, this root can run a transaction
 * covering several groups.
 */
interface AppDatabase2 : Transacter {
  val signatureQueries: SignatureQueries
  val commentQueries: CommentQueries
  val attachmentQueries: AttachmentQueries
  val vehicleQueries: VehicleQueries
  /**
   * Typed as TicketStatusQueries although the property is named statusQueries.
   */
  val statusQueries: TicketStatusQueries
  val ticketQueries: TicketQueries
  val roleQueries: RoleQueries
  val syncQueries: SyncQueries
  val configurationQueries: ConfigurationQueries
  val materialQueries: MaterialQueries
  val typeQueries: TypeQueries
  val calendarQueries: CalendarQueries
  val partQueries: PartQueries
  val profileQueries: ProfileQueries
  val accountQueries: AccountQueries
  val shipmentQueries: ShipmentQueries
  val settingQueries: SettingQueries
  val taskQueries: TaskQueries
  val messageQueries: MessageQueries
  val addressQueries: AddressQueries
  val userQueries: UserQueries
  val deviceQueries: DeviceQueries
  val shipmentItemQueries: ShipmentItemQueries
  val locationQueries: LocationQueries
  val historyQueries: HistoryQueries
  val taskStateEventQueries: TaskStateEventQueries
  val fieldQueries: FieldQueries
  val addressDataResourceQueries: AddressDataResourceQueries
  val fileHeaderQueries: FileHeaderQueries
  val taskInfoQueries: TaskInfoQueries

  companion object {
    /**
     * Schema version constant for this database, currently 0.
     */
    const val VERSION = 0
  }
}
