/*
 * Defines the SQLDelight database object for the app's local SQLite store and the schema that
 * builds or upgrades it. The constructor takes a driver and a set of adapter objects, then builds
 * thirty query objects, each given this database and the same driver. Every query therefore shares
 * one driver and the transaction support inherited from TransacterImpl. Query objects reach each
 * other and the adapters through internal getter aliases. Schema.create lays out version 30 in one
 * pass on an empty database, while Schema.migrate runs numbered steps in ascending order to bring
 * an older file to the same layout.
 */
package app.db.queries2

import app.address.AppDatabase2
import app.address.AppointmentAdapterHolder
import app.address.AppointmentDb
import app.address.AppointmentStateEventDb
import app.address.AppointmentTask
import app.address.Buffering
import app.address.ContactAdapters
import app.address.CountryConfigurationAdapters
import app.address.DateTypeAdapters
import app.address.DeviceDb
import app.address.FileHeader2
import app.address.ItemAdapters
import app.address.PartAdapters
import app.address.PartReturnOptionAdapterHolder
import app.address.ShipmentAdapters
import app.address.SignatureHolder
import app.address.TaskDb
import app.address.TaskHistoryDb
import app.address.TaskIdColumnAdapter
import app.address.TaskInfoDb
import app.address.TaskStateEvent
import app.address.UserDbAdapters
import app.address.UserProfileAdapters
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Primary-constructor properties are assigned before any property initializer in the class body
 * runs. Every adapter is therefore already set when the query objects below are built, and a query
 * constructor may read an adapter through this database. The driver parameter is not stored as a
 * property here. It goes to TransacterImpl and to each query object's constructor.
 */
class AppDatabase(
    driver: SqlDriver,
    val AppointmentDBAdapter: AppointmentDb.Adapter,
    val AppointmentStateEventDbAdapter: AppointmentStateEventDb.Adapter,
    val Appointment_TaskDBAdapter: AppointmentTask.Adapter,
    val BufferingDbAdapter: Buffering.Adapter,
    val ContactDBAdapter: ContactAdapters,
    val CountryConfigurationDbAdapter: CountryConfigurationAdapters,
    val CurrentShippingDbAdapter: ShipmentAdapters,
    val CustomerDBAdapter: AppointmentAdapterHolder,
    val DeviceDBAdapter: DeviceDb.Adapter,
    val FileHeaderDbAdapter: FileHeader2.Adapter,
    val ItemDBAdapter: ItemAdapters,
    val LogDbAdapter: DateTypeAdapters,
    val PartDbAdapter: PartAdapters,
    val PartReturnOptionDbAdapter: PartReturnOptionAdapterHolder,
    SignatureDbAdapter: SignatureHolder.SignatureAdapterHolder,
    val TaskDBAdapter: TaskDb.Adapter,
    val TaskHistoryDBAdapter: TaskHistoryDb.Adapter,
    val TaskInfoDbAdapter: TaskInfoDb.Adapter,
    val TaskStateEventDbAdapter: TaskStateEvent.Adapter,
    val Task_ItemDbAdapter: TaskIdColumnAdapter,
    val UserAvailabilityDbAdapter: UserProfileAdapters,
    val UserDbAdapter: UserDbAdapters,
    val UserGroupDbAdapter: UserProfileAdapters,
    val UserPudoDbAdapter: UserProfileAdapters,
    val UserSkillDbAdapter: UserProfileAdapters,
    val UserStartEndLocationDbAdapter: UserProfileAdapters
) : TransacterImpl(driver), AppDatabase2 {
  /**
   * Kotlin runs these initializers top to bottom, and each query object receives this while the
   * properties after it still hold null on the JVM. A query constructor may use only query
   * properties and aliases declared above its own line. Reordering these lines can therefore
   * change which references are usable during construction.
   */
  override val configurationQueries: AddressDatabaseQueries = AddressDatabaseQueries(this, driver)

  override val countryQueries: AddressQueries = AddressQueries(this, driver)

  override val fieldQueries: AppointmentQueriesImpl = AppointmentQueriesImpl(this, driver)

  override val historyQueries: AppointmentStateEventQueriesImpl = AppointmentStateEventQueriesImpl(this, driver)

  override val deviceQueries: AppointmentTaskQueries = AppointmentTaskQueries(this, driver)

  override val locationQueries: BufferingQueriesImpl = BufferingQueriesImpl(this, driver)

  override val addressQueries: ContactQueriesImpl = ContactQueriesImpl(this, driver)

  override val profileQueries: CountryConfigurationQueries = CountryConfigurationQueries(this, driver)

  override val shipmentQueries: CurrentShippingQueriesImpl = CurrentShippingQueriesImpl(this, driver)

  override val settingQueries: CustomerQueriesImpl = CustomerQueriesImpl(this, driver)

  init {
    CopyOnWriteArrayList<Any>()
  }

  override val attachmentQueries: DeviceQueriesImpl = DeviceQueriesImpl(this, driver)

  init {
    CopyOnWriteArrayList<Any>()
  }

  override val profileRepository: FileHeaderQueriesImpl = FileHeaderQueriesImpl(this, driver)

  override val messageQueries: ItemDbQueries = ItemDbQueries(this, driver)

  override val syncQueries: LogDbQueries = LogDbQueries(this, driver)

  override val accountQueries: PartDbImpl = PartDbImpl(this, driver)

  override val statusQueries: PartReturnOptionQueries = PartReturnOptionQueries(this, driver)

  override val roleQueries: PartUsageInfoQueriesImpl = PartUsageInfoQueriesImpl(this, driver)

  override val typeQueries: ReminderQueriesImpl = ReminderQueriesImpl(this, driver)

  override val partQueries: ArchiveQueriesImpl = ArchiveQueriesImpl(this, driver)

  override val calendarQueries: TaskQueriesImpl = TaskQueriesImpl(this, driver)

  override val ticketQueries: TaskHistoryQueriesImpl = TaskHistoryQueriesImpl(this, driver)

  override val serviceQueries: TaskInfoQueriesImpl = TaskInfoQueriesImpl(this, driver)

  override val userRepository: TaskStateEventQueries = TaskStateEventQueries(this, driver)

  override val taskQueries: TaskItemQueries = TaskItemQueries(this, driver)

  override val materialQueries: UserAvailabilityQueriesImpl = UserAvailabilityQueriesImpl(this, driver)

  override val userQueries: UserQueriesImpl = UserQueriesImpl(this, driver)

  override val commentQueries: UserGroupQueries = UserGroupQueries(this, driver)

  override val shipmentItemQueries: TaskGroupQueries = TaskGroupQueries(this, driver)

  override val signatureQueries: UserSkillQueriesImpl = UserSkillQueriesImpl(this, driver)

  override val vehicleQueries: UserStartEndLocationQueriesImpl = UserStartEndLocationQueriesImpl(this, driver)

  // The query objects also read each other's listener lists under these names.
  internal val transacter get() = configurationQueries
  /**
   * Each alias is a getter, not a stored field, so every read returns whatever the backing
   * property holds at the moment of the call. Read during construction before its target is
   * assigned, an alias yields null. Read afterwards, it yields the same instance as the property
   * it names.
   */
  internal val cityQueries get() = countryQueries
  internal val appointmentStateEventQueries get() = historyQueries
  internal val contactQueries get() = locationQueries
  internal val countryConfigurationQueries get() = profileQueries
  internal val customerQueries get() = settingQueries
  internal val fileHeaderQueries get() = profileRepository
  internal val itemDbQueries get() = messageQueries
  internal val logQueries get() = syncQueries
  internal val partDbQueries get() = accountQueries
  internal val partUsageInfoQueries get() = roleQueries
  internal val partUsageQueries get() = userRepository
  internal val taskItemQueries get() = taskQueries
  internal val taskHistoryQueries get() = ticketQueries
  internal val taskInfoQueries get() = serviceQueries
  internal val temporaryFileQueries get() = materialQueries
  internal val returnOptionQueries get() = signatureQueries
  internal val skillQueries get() = vehicleQueries
  internal val userGroupQueries get() = commentQueries
  internal val userPudoQueries get() = userQueries
  /**
   * These adapter aliases forward to the constructor properties in the same way. partAdapter and
   * partDbAdapter both return PartDbAdapter, so either name reaches one object. The five
   * UserProfileAdapters parameters are separate arguments, and each alias returns its own argument
   * even when the types match.
   */
  internal val appointmentAdapter get() = AppointmentDBAdapter
  internal val appointmentStateEventAdapter get() = AppointmentStateEventDbAdapter
  internal val appointmentTaskAdapter get() = Appointment_TaskDBAdapter
  internal val bufferingAdapter get() = BufferingDbAdapter
  internal val contactAdapter get() = ContactDBAdapter
  internal val countryConfigurationAdapter get() = CountryConfigurationDbAdapter
  internal val currentShippingAdapter get() = CurrentShippingDbAdapter
  internal val customerAdapter get() = CustomerDBAdapter
  internal val deviceAdapter get() = DeviceDBAdapter
  internal val fileHeaderAdapter get() = FileHeaderDbAdapter
  internal val itemAdapter get() = ItemDBAdapter
  internal val logAdapter get() = LogDbAdapter
  internal val partAdapter get() = PartDbAdapter
  internal val partDbAdapter get() = PartDbAdapter
  internal val partReturnOptionAdapter get() = PartReturnOptionDbAdapter
  // The task queries read the TaskDB adapter under this name; the SignatureDb one is unused.
  internal val signatureAdapter get() = TaskDBAdapter
  internal val taskHistoryAdapter get() = TaskHistoryDBAdapter
  internal val taskInfoAdapter get() = TaskInfoDbAdapter
  internal val taskStateEventAdapter get() = TaskStateEventDbAdapter
  internal val taskItemAdapter get() = Task_ItemDbAdapter
  internal val userAvailabilityAdapter get() = UserAvailabilityDbAdapter
  internal val userAdapter get() = UserDbAdapter
  internal val userGroupAdapter get() = UserGroupDbAdapter
  internal val userPudoAdapter get() = UserPudoDbAdapter
  internal val userSkillAdapter get() = UserSkillDbAdapter
  internal val userStartEndLocationAdapter get() = UserStartEndLocationDbAdapter

  /**
   * Implements SQLDelight's schema contract. The driver helper reads version, calls create for a
   * database that has no schema yet, and otherwise calls migrate with the stored and target
   * versions. create and migrate must end in the same table layout, or fresh installs and upgraded
   * installs diverge.
   */
  object Schema : SqlDriver.Schema {
    /**
     * Raising this number needs a matching migrate block guarded by the previous value, and create
     * must already emit the final layout. For example, at 30 a database stored at version 29 runs
     * only the block guarded by 29.
     */
    override val version: Int
      get() = 30

    /**
     * Each statement runs with a null identifier and zero bound parameters, so nothing is cached
     * or bound. Tables are created in an order where some foreign keys name tables made later; for
     * example, Appointment_TaskDB references TaskDB. SQLite accepts this because it checks foreign
     * keys when rows are written, not when tables are declared.
     */
    override fun create(driver: SqlDriver) {
      // UserDb.addressDataResourceId references this table. As an INTEGER PRIMARY KEY,
      // addressDataResourceId is an alias for the rowid.
      driver.execute(null, """
          |CREATE TABLE IF NOT EXISTS AddressDataResourceDb (
          |    addressDataResourceId INTEGER PRIMARY KEY NOT NULL,
          |    city TEXT NOT NULL,
          |    number TEXT,
          |    street TEXT NOT NULL,
          |    zip TEXT NOT NULL,
          |    countryCode TEXT NOT NULL,
          |    countryName TEXT NOT NULL,
          |    email TEXT NOT NULL,
          |    phone TEXT NOT NULL
          |)
          """.trimMargin(), 0)
      // AppointmentDB.addressId holds values from this key, but no foreign key is declared, so
      // SQLite does not check that the address exists. The note column is the one migration 20
      // adds to upgraded databases.
      driver.execute(null, """
          |CREATE TABLE IF NOT EXISTS AddressDB (
          |    addressId INTEGER NOT NULL UNIQUE PRIMARY KEY,
          |    street TEXT,
          |    number TEXT,
          |    city TEXT,
          |    zip TEXT,
          |    state TEXT,
          |    countryCode TEXT,
          |    lat REAL,
          |    lng REAL,
          |    note TEXT
          |)
          """.trimMargin(), 0)
      // This statement has no IF NOT EXISTS, so it raises an error if AppointmentDB already
      // exists; create is only valid on an empty database. Inserts that omit removed store 0.
      // Inserts must supply lastModifiedAt, which has no default here.
      driver.execute(null, """
          |CREATE TABLE AppointmentDB (
          |    appointmentId TEXT NOT NULL UNIQUE PRIMARY KEY,
          |    preferredFrom TEXT NOT NULL,
          |    preferredTo TEXT NOT NULL,
          |    addressId INTEGER NOT NULL,
          |    confirmed INTEGER NOT NULL,
          |    expectedDriveDuration INTEGER,
          |    removed INTEGER NOT NULL DEFAULT 0,
          |    zoneId TEXT,
          |    lastModifiedAt TEXT NOT NULL
          |)
          """.trimMargin(), 0)
      // The composite key allows one event per appointment per timestamp text, so a second insert
      // with the same pair conflicts. The foreign key has no cascade. With foreign keys enforced,
      // an appointment that still has events cannot be deleted.
      driver.execute(null, """
          |CREATE TABLE IF NOT EXISTS AppointmentStateEventDb(
          |    appointmentId TEXT NOT NULL,
          |    timestamp TEXT NOT NULL,
          |    fromState TEXT NOT NULL,
          |    toState TEXT NOT NULL,
          |    latitude REAL NOT NULL,
          |    longitude REAL NOT NULL,
          |    isSynchronized INTEGER,
          |    PRIMARY KEY (appointmentId, timestamp),
          |    FOREIGN KEY(appointmentId) REFERENCES AppointmentDB(appointmentId)
          |)
          """.trimMargin(), 0)
      // Links appointments and tasks many-to-many. The key (taskId, appointmentId) forbids
      // duplicate links. ON DELETE CASCADE on both sides removes a link when either the
      // appointment or the task is deleted, provided the connection has foreign keys switched on.
      driver.execute(null, """
          |CREATE TABLE IF NOT EXISTS Appointment_TaskDB(
          |    appointmentId TEXT NOT NULL,
          |    taskId TEXT NOT NULL,
          |    FOREIGN KEY(appointmentId) REFERENCES AppointmentDB(appointmentId) ON DELETE CASCADE,
          |    FOREIGN KEY(taskId) REFERENCES TaskDB(taskId) ON DELETE CASCADE,
          |    PRIMARY KEY(taskId, appointmentId)
          |)
          """.trimMargin(), 0)
      // bufferingId is an INTEGER PRIMARY KEY, so SQLite assigns it when an insert leaves it null.
      // On upgraded databases parts, fileLocalPath and fileLocalId were added by migrations 1, 4
      // and 15. Because parts is NOT NULL, migration 1 had to give it a default for existing rows.
      driver.execute(null, """
          |CREATE TABLE IF NOT EXISTS BufferingDb(
          |    bufferingId INTEGER PRIMARY KEY,
          |    state TEXT NOT NULL,
          |    type TEXT NOT NULL,
          |    payload TEXT NOT NULL,
          |    resource BLOB,
          |    url TEXT NOT NULL,
          |    fileLocalPath TEXT,
          |    parts TEXT NOT NULL,
          |    fileLocalId TEXT
          |)
          """.trimMargin(), 0)
      // Keyed by appointmentId, so each appointment has at most one contact row. Upgraded
      // databases get this layout from migration 12, which re-keys older contact rows to
      // appointments.
      driver.execute(null, """
          |CREATE TABLE IF NOT EXISTS ContactDB(
          |    appointmentId TEXT NOT NULL UNIQUE PRIMARY KEY,
          |    phone TEXT,
          |    mobile TEXT,
          |    mail TEXT
          |)
          """.trimMargin(), 0)
      // UserDb.countryConfigurationId references configurationId, so a user row needs a matching
      // configuration when foreign keys are enforced. variant is the only optional column.
      driver.execute(null, """
          |CREATE TABLE IF NOT EXISTS CountryConfigurationDb (
          |    configurationId TEXT PRIMARY KEY NOT NULL,
          |    country TEXT NOT NULL,
          |    language TEXT NOT NULL,
          |    timezone TEXT NOT NULL,
          |    locale TEXT NOT NULL,
          |    variant TEXT
          |)
          """.trimMargin(), 0)
      // The foreign key runs from a shipping row's id to PartDb.currentShipping. SQLite requires a
      // parent column to be unique, which is why PartDb declares currentShipping UNIQUE. With
      // foreign keys on, deleting the part whose currentShipping equals this id also deletes this
      // shipping row. FullPartViewDB joins on the same pair of columns.
      driver.execute(null, """
          |CREATE TABLE IF NOT EXISTS CurrentShippingDb(
          |    id TEXT NOT NULL UNIQUE PRIMARY KEY,
          |    city TEXT NOT NULL,
          |    comment TEXT NOT NULL,
          |    country TEXT,
          |    deliveryServiceUrl TEXT NOT NULL,
          |    deliveryType TEXT,
          |    estimatedDate TEXT,
          |    notReceivedBy TEXT,
          |    notReceivedDate TEXT,
          |    notReceivedReason TEXT,
          |    receivedBy TEXT,
          |    receivedDate TEXT,
          |    returnedBy TEXT,
          |    returnedDate TEXT,
          |    shipped INTEGER,
          |    state TEXT,
          |    street TEXT NOT NULL,
          |    streetNumber TEXT,
          |    trackingCode TEXT,
          |    zip TEXT NOT NULL,
          |    FOREIGN KEY(id) REFERENCES PartDb(currentShipping) ON DELETE CASCADE
          |)
          """.trimMargin(), 0)
      // Shares ContactDB's key, one customer row per appointment. Migration 12 fills it by copying
      // older customer data under each appointment's id.
      driver.execute(null, """
          |CREATE TABLE IF NOT EXISTS CustomerDB(
          |    appointmentId TEXT NOT NULL UNIQUE PRIMARY KEY,
          |    companyName TEXT,
          |    contactPerson TEXT,
          |    additionalComments TEXT,
          |    clientRating INTEGER
          |)
          """.trimMargin(), 0)
      // Lookup of device category text keyed by an integer. DeviceDB stores category as free text
      // with no foreign key to this table, and DeviceSubCategoryConstantDB has the same shape for
      // subCategory.
      driver.execute(null, """
          |CREATE TABLE IF NOT EXISTS DeviceCategoryConstantDB(
          |    deviceId INTEGER PRIMARY KEY NOT NULL,
          |    enumeration TEXT,
          |    displayText TEXT
          |)
          """.trimMargin(), 0)
      // Keyed by taskId, so each task has at most one device row. Upgraded databases get
      // manufacturer and model from migration 11 and every later column from migration 25, all
      // nullable.
      driver.execute(null, """
          |CREATE TABLE IF NOT EXISTS DeviceDB(
          |    taskId TEXT NOT NULL UNIQUE PRIMARY KEY,
          |    manufacturer TEXT,
          |    model TEXT,
          |    assetTag TEXT,
          |    serial TEXT,
          |    note TEXT,
          |    category TEXT,
          |    subCategory TEXT,
          |    mac TEXT,
          |    os TEXT,
          |    hostname TEXT,
          |    bundleTag TEXT,
          |    supplier TEXT,
          |    barcode TEXT,
          |    type TEXT,
          |    purchased TEXT,
          |    manufactured TEXT,
          |    warrantyType TEXT,
          |    warrantyStart TEXT,
          |    warrantyEnd TEXT,
          |    warrantyEndExt TEXT
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE IF NOT EXISTS DeviceSubCategoryConstantDB(
          |    deviceId INTEGER PRIMARY KEY NOT NULL,
          |    enumeration TEXT,
          |    displayText TEXT
          |)
          """.trimMargin(), 0)
      // ticketId is NOT NULL with no default, so every insert must supply it. Upgraded databases
      // first receive it with a default of 0 in migration 13 and reach this exact layout in
      // migration 15.
      driver.execute(null, """
          |CREATE TABLE IF NOT EXISTS FileHeaderDb(
          |    fileId TEXT NOT NULL UNIQUE PRIMARY KEY,
          |    taskId TEXT NOT NULL,
          |    remoteUrl TEXT NOT NULL,
          |    fileName TEXT NOT NULL,
          |    extension TEXT NOT NULL,
          |    lastModified TEXT NOT NULL,
          |    owner TEXT NOT NULL,
          |    fileLocalPath TEXT,
          |    fileStatus TEXT NOT NULL,
          |    ticketId INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
      // Items link to tasks through Task_ItemDb rather than a column here, so one item may belong
      // to several tasks. Flag-like columns such as disabled are nullable integers.
      driver.execute(null, """
          |CREATE TABLE IF NOT EXISTS ItemDB(
          |    itemId INTEGER NOT NULL UNIQUE PRIMARY KEY,
          |    pickUpDate TEXT,
          |    differentPartReturned INTEGER,
          |    disabled INTEGER,
          |    erhalten INTEGER,
          |    lastUpdated TEXT,
          |    partUsageType TEXT,
          |    posIdent INTEGER,
          |    landeTraCondition TEXT,
          |    landeTraDescription TEXT,
          |    usedPartStatus TEXT
          |)
          """.trimMargin(), 0)
      // No IF NOT EXISTS, so this fails if LogDb already exists. AUTOINCREMENT makes each new id
      // larger than any id used before. Ids freed when the trigger below deletes rows are never
      // handed out again.
      driver.execute(null, """
          |CREATE TABLE LogDb (
          |    id INTEGER PRIMARY KEY AUTOINCREMENT,
          |    applicationName TEXT NOT NULL,
          |    appVersion TEXT NOT NULL,
          |    osVersion TEXT NOT NULL,
          |    deviceModel TEXT NOT NULL,
          |    deviceType TEXT NOT NULL,
          |    environment TEXT NOT NULL,
          |    engineerName TEXT NOT NULL,
          |    userId TEXT NOT NULL,
          |    source TEXT NOT NULL,
          |    logGroup TEXT NOT NULL,
          |    type TEXT NOT NULL,
          |    message TEXT NOT NULL,
          |    stackTrace TEXT,
          |    created TEXT NOT NULL,
          |    location TEXT NOT NULL
          |)
          """.trimMargin(), 0)
      // currentShipping is UNIQUE so it can be the parent key for CurrentShippingDb. Two parts
      // therefore cannot name the same shipping id, though SQLite lets many rows hold NULL there.
      // ticketId is not unique, and the view below matches it against TaskDB.ticketId.
      driver.execute(null, """
          |CREATE TABLE IF NOT EXISTS PartDb(
          |    id TEXT NOT NULL UNIQUE PRIMARY KEY,
          |    condition TEXT,
          |    currentShipping TEXT UNIQUE,
          |    description TEXT NOT NULL,
          |    manufacturer TEXT,
          |    name TEXT NOT NULL,
          |    partNumber TEXT NOT NULL,
          |    quantity INTEGER NOT NULL,
          |    serial TEXT,
          |    status TEXT NOT NULL,
          |    ticketId INTEGER NOT NULL,
          |    usage TEXT,
          |    cni INTEGER,
          |    partStatus TEXT
          |)
          """.trimMargin(), 0)
      // Inserts that omit position store 0, so several options can share position 0.
      driver.execute(null, """
          |CREATE TABLE IF NOT EXISTS PartReturnOptionDb(
          |    id TEXT NOT NULL UNIQUE PRIMARY KEY,
          |    name TEXT NOT NULL,
          |    position INTEGER NOT NULL DEFAULT 0
          |)
          """.trimMargin(), 0)
      // Integer-keyed lookup of usage enumeration and display text. Migration 20 creates it on
      // upgraded databases.
      driver.execute(null, """
          |CREATE TABLE IF NOT EXISTS PartUsageInfoDb(
          |    id INTEGER NOT NULL UNIQUE PRIMARY KEY,
          |    displayText TEXT NOT NULL,
          |    enumeration TEXT NOT NULL
          |)
          """.trimMargin(), 0)
      // One signature per ticketId, and the BLOB resource is required. No foreign key ties
      // ticketId to TaskDB.
      driver.execute(null, """
          |CREATE TABLE IF NOT EXISTS SignatureDb(
          |    ticketId INTEGER NOT NULL UNIQUE PRIMARY KEY,
          |    signatureId TEXT NOT NULL,
          |    resource BLOB NOT NULL
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE IF NOT EXISTS SkillDb(
          |    skillId INTEGER NOT NULL UNIQUE PRIMARY KEY,
          |    enumeration TEXT NOT NULL
          |)
          """.trimMargin(), 0)
      // ticketId is not unique, so several tasks may carry the same ticket, and joins on ticketId
      // can match more than one task. zoneId's default is a double-quoted word that names no
      // column. SQLite reads such a word as a string literal, so tasks inserted without a zone
      // store Etc/UTC as text.
      driver.execute(null, """
          |CREATE TABLE IF NOT EXISTS TaskDB(
          |    taskId TEXT NOT NULL UNIQUE PRIMARY KEY,
          |    cni INTEGER NOT NULL,
          |    ticketId INTEGER NOT NULL,
          |    initialTicketCreation TEXT,
          |    priority INTEGER,
          |    vipStatus INTEGER,
          |    escalated INTEGER,
          |    issueDescription TEXT,
          |    planedBeginTime TEXT,
          |    estimatedDuration INTEGER,
          |    lsdt TEXT,
          |    category TEXT,
          |    subCategory TEXT,
          |    signOffConfig TEXT NOT NULL,
          |    cne TEXT,
          |    shortDescription TEXT,
          |    zoneId TEXT NOT NULL DEFAULT "Etc/UTC",
          |    cneParent TEXT
          |)
          """.trimMargin(), 0)
      // taskId is nullable. A history row with a null taskId belongs to no task and is never
      // removed by the cascade, which only fires when a referenced task is deleted.
      driver.execute(null, """
          |CREATE TABLE IF NOT EXISTS TaskHistoryDB(
          |    taskHistoryId INTEGER NOT NULL UNIQUE PRIMARY KEY,
          |    createdAt TEXT,
          |    title TEXT,
          |    content TEXT,
          |    taskId TEXT,
          |    FOREIGN KEY(taskId) REFERENCES TaskDB(taskId) ON DELETE CASCADE
          |)
          """.trimMargin(), 0)
      // No primary key is declared, so identical rows can be stored twice. All rows for a task
      // disappear with it through the cascade when foreign keys are on. Migration 28 gives
      // upgraded databases this same layout.
      driver.execute(null, """
          |CREATE TABLE IF NOT EXISTS TaskInfoDb(
          |    createdAt TEXT NOT NULL,
          |    createdBy TEXT NOT NULL,
          |    displayText TEXT NOT NULL,
          |    enumeration TEXT NOT NULL,
          |    id INTEGER NOT NULL,
          |    message TEXT NOT NULL,
          |    taskId TEXT NOT NULL,
          |    FOREIGN KEY(taskId) REFERENCES TaskDB(taskId) ON DELETE CASCADE)
          """.trimMargin(), 0)
      // At most one state change per task per timestamp text. The foreign key has no ON DELETE
      // action. With foreign keys enforced, deleting a task that still has state events is
      // rejected instead of cascading.
      driver.execute(null, """
          |CREATE TABLE IF NOT EXISTS TaskStateEventDb(
          |    taskId TEXT NOT NULL,
          |    timestamp TEXT NOT NULL,
          |    fromState TEXT NOT NULL,
          |    toState TEXT NOT NULL,
          |    latitude REAL NOT NULL,
          |    longitude REAL NOT NULL,
          |    isSynchronized INTEGER,
          |    PRIMARY KEY(taskId, timestamp),
          |    FOREIGN KEY(taskId) REFERENCES TaskDB(taskId)
          |)
          """.trimMargin(), 0)
      // Both foreign keys cascade, so deleting either a task or an item removes its link rows. The
      // composite key stops the same item from being linked to one task twice.
      driver.execute(null, """
          |CREATE TABLE IF NOT EXISTS Task_ItemDb(
          |    taskId TEXT NOT NULL,
          |    itemId INTEGER NOT NULL,
          |    FOREIGN KEY(taskId) REFERENCES TaskDB(taskId) ON DELETE CASCADE,
          |    FOREIGN KEY(itemId) REFERENCES ItemDB(itemId) ON DELETE CASCADE,
          |    PRIMARY KEY(taskId, itemId)
          |)
          """.trimMargin(), 0)
      // This table, UserGroupDb, UserSkillDb and UserStartEndLocationDb all use userProfileId as
      // primary key. Each user therefore has at most one row and one enumeration value in each of
      // them. UserPudoDb differs by using its own AUTOINCREMENT key, which allows several rows per
      // user.
      driver.execute(null, """
          |CREATE TABLE IF NOT EXISTS UserAvailabilityDb(
          |    userProfileId TEXT PRIMARY KEY,
          |    enumeration TEXT NOT NULL,
          |    FOREIGN KEY(userProfileId) REFERENCES UserDb(resourceId)
          |)
          """.trimMargin(), 0)
      // No IF NOT EXISTS, so this fails on a database where UserDb exists. resourceId is the
      // parent key for the profile tables. When foreign keys are enforced, countryConfigurationId
      // must match a CountryConfigurationDb row, and addressDataResourceId, if not null, must
      // match an AddressDataResourceDb row. The role flags are integers that may not be null.
      driver.execute(null, """
          |CREATE TABLE UserDb (
          |    resourceId TEXT UNIQUE PRIMARY KEY,
          |    addressDataKey INTEGER NOT NULL,
          |    countryConfigurationId TEXT NOT NULL,
          |    addressDataResourceId INTEGER,
          |    deletedAt TEXT,
          |    firstName TEXT NOT NULL,
          |    isActive INTEGER NOT NULL,
          |    isBackoffice INTEGER NOT NULL,
          |    isDispatch INTEGER NOT NULL,
          |    isEngineer INTEGER NOT NULL,
          |    isExternalAnonymEngineer INTEGER NOT NULL,
          |    isExternalEngineer INTEGER NOT NULL,
          |    isExternalNamedEngineer INTEGER NOT NULL,
          |    isExternalPartner INTEGER NOT NULL,
          |    keycloakId TEXT NOT NULL,
          |    lastName TEXT NOT NULL,
          |    latitude REAL,
          |    longitude REAL,
          |    FOREIGN KEY(countryConfigurationId) REFERENCES CountryConfigurationDb(configurationId),
          |    FOREIGN KEY(addressDataResourceId) REFERENCES AddressDataResourceDb(addressDataResourceId)
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE IF NOT EXISTS UserGroupDb(
          |    userProfileId TEXT PRIMARY KEY,
          |    enumeration TEXT NOT NULL,
          |    FOREIGN KEY(userProfileId) REFERENCES UserDb(resourceId)
          |)
          """.trimMargin(), 0)
      // pudoId is generated by SQLite, so rows differ even when userProfileId and enumeration
      // repeat, and a user can have any number of entries. userProfileId may be null.
      driver.execute(null, """
          |CREATE TABLE IF NOT EXISTS UserPudoDb(
          |    pudoId INTEGER PRIMARY KEY AUTOINCREMENT,
          |    userProfileId TEXT,
          |    enumeration TEXT NOT NULL,
          |    FOREIGN KEY(userProfileId) REFERENCES UserDb(resourceId)
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE IF NOT EXISTS UserSkillDb(
          |    userProfileId TEXT PRIMARY KEY,
          |    enumeration TEXT NOT NULL,
          |    FOREIGN KEY(userProfileId) REFERENCES UserDb(resourceId)
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE IF NOT EXISTS UserStartEndLocationDb(
          |    userProfileId TEXT PRIMARY KEY,
          |    enumeration TEXT NOT NULL,
          |    FOREIGN KEY(userProfileId) REFERENCES UserDb(resourceId)
          |)
          """.trimMargin(), 0)
      // The inner JOIN to CurrentShippingDb leaves out parts whose currentShipping is null or
      // matches no shipping row. The LEFT JOIN to TaskDB keeps parts with no matching task, with
      // null task columns. Because a ticket can match several tasks, the inner query may yield
      // several rows per part. The outer GROUP BY partId reduces them to one row per part. The
      // view reads PartDb.cni and partStatus, so those columns must exist before it is created.
      driver.execute(null, """
          |CREATE VIEW FullPartViewDB AS
          |SELECT * FROM
          |(
          |    SELECT PartDb.id AS partId,
          |           PartDb.condition,
          |           PartDb.currentShipping,
          |           PartDb.description,
          |           PartDb.manufacturer,
          |           PartDb.name,
          |           PartDb.partNumber,
          |           PartDb.quantity,
          |           PartDb.serial,
          |           PartDb.status,
          |           PartDb.ticketId,
          |           PartDb.usage,
          |           PartDb.cni,
          |           PartDb.partStatus,
          |           CurrentShippingDb.*,
          |           TaskDB.taskId,
          |           TaskDB.planedBeginTime,
          |           TaskDB.zoneId
          |    FROM PartDb
          |    LEFT JOIN TaskDB ON TaskDB.ticketId = PartDb.ticketId
          |    JOIN CurrentShippingDb ON CurrentShippingDb.id = PartDb.currentShipping
          |    ORDER BY TaskDB.planedBeginTime DESC
          |) AS a
          |GROUP BY a.partId
          """.trimMargin(), 0)
      // Fires after every insert once the table holds more than 1000 rows and deletes the one row
      // the unordered rowid subquery returns first. Example: inserting the 1001st row makes count
      // 1001, which is greater than 1000, so one row is removed and the count returns to 1000.
      // Each later insert likewise removes one row.
      driver.execute(null, """
          |CREATE TRIGGER limit_amount_of_logs AFTER INSERT ON LogDb
          |WHEN ( SELECT count(*) FROM LogDb ) > 1000
          |    BEGIN
          |       DELETE FROM LogDb WHERE rowid = (SELECT rowid FROM LogDb LIMIT 1);
          |END
          """.trimMargin(), 0)
    }

    /**
     * Each block runs when oldVersion <= N and newVersion > N, in ascending N. Example: upgrading
     * from 27 to 30 runs the blocks guarded by 27, 28 and 29 and skips all earlier ones. Later
     * blocks rely on the tables and columns earlier blocks produce. A new step belongs at the end,
     * guarded by the previous version.
     */
    override fun migrate(
      driver: SqlDriver,
      oldVersion: Int,
      newVersion: Int
    ) {
      // SQLite requires a default when adding a NOT NULL column to a table that may already have
      // rows. Every existing row receives that default value.
      if (oldVersion <= 1 && newVersion > 1) {
        driver.execute(null, "ALTER TABLE BufferingDb ADD COLUMN parts TEXT NOT NULL DEFAULT ''", 0)
      }
      if (oldVersion <= 2 && newVersion > 2) {
        driver.execute(null, "PRAGMA foreign_keys=off", 0)
        driver.execute(null, "BEGIN TRANSACTION", 0)
        // LogDb is rebuilt by creating a new table, copying rows, dropping the old one and
        // renaming. SQLite's ALTER TABLE cannot redefine existing columns in place.
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS logs (
            |    id INTEGER PRIMARY KEY AUTOINCREMENT,
            |    applicationName TEXT NOT NULL,
            |    appVersion TEXT NOT NULL,
            |    osVersion TEXT NOT NULL,
            |    deviceModel TEXT NOT NULL,
            |    deviceType TEXT NOT NULL,
            |    environment TEXT NOT NULL,
            |    engineerName TEXT NOT NULL,
            |    userId TEXT NOT NULL,
            |    source TEXT NOT NULL,
            |    logGroup TEXT NOT NULL,
            |    type TEXT NOT NULL,
            |    message TEXT NOT NULL,
            |    stackTrace TEXT,
            |    created TEXT NOT NULL,
            |    location TEXT NOT NULL
            |)
            """.trimMargin(), 0)
        // The id column is copied too, so each log keeps its id. Because the new table uses
        // AUTOINCREMENT, its counter continues above the largest copied id.
        driver.execute(null, """
            |INSERT INTO logs(
            |    id,
            |    applicationName,
            |    appVersion,
            |    osVersion,
            |    deviceModel,
            |    deviceType,
            |    environment,
            |    engineerName,
            |    userId,
            |    source,
            |    logGroup,
            |    type,
            |    message,
            |    stackTrace,
            |    created,
            |    location)
            |SELECT
            |    id,
            |    applicationName,
            |    appVersion,
            |    osVersion,
            |    deviceModel,
            |    deviceType,
            |    environment,
            |    engineerName,
            |    userId,
            |    source,
            |    logGroup,
            |    type,
            |    message,
            |    stackTrace,
            |    created,
            |    location
            |FROM LogDb
            """.trimMargin(), 0)
        // Dropping LogDb also drops every trigger attached to it, which is why the log-limit
        // trigger is created again once logs has been renamed.
        driver.execute(null, "DROP TABLE IF EXISTS LogDb", 0)
        driver.execute(null, "ALTER TABLE logs RENAME TO LogDb", 0)
        // IF NOT EXISTS keeps this from failing if a trigger of that name is still present. The
        // body matches the trigger in create, so upgraded and fresh databases cap the log the same
        // way.
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS limit_amount_of_logs AFTER INSERT ON LogDb
            |WHEN ( SELECT count(*) FROM LogDb ) > 1000
            |    BEGIN
            |       DELETE FROM LogDb WHERE rowid = (SELECT rowid FROM LogDb LIMIT 1);
            |END
            """.trimMargin(), 0)
        driver.execute(null, "COMMIT", 0)
        driver.execute(null, "PRAGMA foreign_keys=on", 0)
      }
      if (oldVersion <= 3 && newVersion > 3) {
        // This DROP has no IF EXISTS, so the step raises an error when Task_FileHeaderDb is
        // absent. It also runs before BEGIN, outside the transaction that follows.
        driver.execute(null, "DROP TABLE Task_FileHeaderDb", 0)
        driver.execute(null, "PRAGMA foreign_keys=off", 0)
        driver.execute(null, "BEGIN TRANSACTION", 0)
        // The table is renamed and then dropped with no copy in between. Every existing file
        // header row is discarded, and FileHeaderDb starts empty with a nullable lastModified.
        driver.execute(null, "ALTER TABLE FileHeaderDb RENAME TO FileHeaderDb_old", 0)
        driver.execute(null, "DROP TABLE IF EXISTS FileHeaderDb_old", 0)
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS FileHeaderDb (
            |    fileId TEXT NOT NULL UNIQUE PRIMARY KEY,
            |    taskId TEXT NOT NULL,
            |    remoteUrl TEXT NOT NULL,
            |    fileName TEXT NOT NULL,
            |    extension TEXT NOT NULL,
            |    lastModified TEXT,
            |    owner TEXT NOT NULL,
            |    fileLocalPath TEXT,
            |    fileStatus TEXT NOT NULL
            |)
            """.trimMargin(), 0)
        // TemporaryFileDb is created here and later merged into FileHeaderDb and dropped by
        // migration 15. Rows written to it in between survive only through that merge.
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS TemporaryFileDb(
            |    temporaryFileId TEXT NOT NULL UNIQUE PRIMARY KEY,
            |    taskId TEXT NOT NULL,
            |    ticketId INTEGER NOT NULL,
            |    fileLocalPath TEXT NOT NULL,
            |    fileName TEXT NOT NULL,
            |    extension TEXT NOT NULL,
            |    fileStatus TEXT NOT NULL)
            """.trimMargin(), 0)
        driver.execute(null, "COMMIT", 0)
        driver.execute(null, "PRAGMA foreign_keys=on", 0)
      }
      if (oldVersion <= 4 && newVersion > 4) {
        // A nullable column needs no default, so existing buffered rows get NULL in fileLocalPath.
        driver.execute(null, "ALTER TABLE BufferingDb ADD COLUMN fileLocalPath TEXT", 0)
      }
      if (oldVersion <= 5 && newVersion > 5) {
        driver.execute(null, "ALTER TABLE AppointmentDB ADD COLUMN zoneId TEXT", 0)
      }
      // IF NOT EXISTS makes this a no-op when a TaskInfoDb already exists, whatever its columns.
      // Migration 28 later drops the table and recreates it without the acknowledged, active,
      // cuser and resolved columns.
      if (oldVersion <= 6 && newVersion > 6) {
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS TaskInfoDb(
            |    acknowledged INTEGER NOT NULL,
            |    acknowledgedAt TEXT,
            |    acknowledgedBy TEXT,
            |    active INTEGER NOT NULL,
            |    createdAt TEXT NOT NULL,
            |    createdBy TEXT NOT NULL,
            |    cuser TEXT NOT NULL,
            |    displayText TEXT NOT NULL,
            |    enumeration TEXT NOT NULL,
            |    id INTEGER NOT NULL,
            |    message TEXT NOT NULL,
            |    resolved INTEGER NOT NULL,
            |    resolvedAt TEXT,
            |    taskId TEXT NOT NULL,
            |    FOREIGN KEY(taskId) REFERENCES TaskDB(taskId) ON DELETE CASCADE
            |)
            """.trimMargin(), 0)
      }
      if (oldVersion <= 7 && newVersion > 7) {
        driver.execute(null, "PRAGMA foreign_keys=off", 0)
        driver.execute(null, "BEGIN TRANSACTION", 0)
        // Both TemporaryFileDb and FileHeaderDb are renamed and dropped without copying, so this
        // step empties them. lastModified and owner become required in the temporary table, and
        // lastModified becomes required in the header table.
        driver.execute(null, "ALTER TABLE TemporaryFileDb RENAME TO TemporaryFileDb_old", 0)
        driver.execute(null, "DROP TABLE IF EXISTS TemporaryFileDb_old", 0)
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS TemporaryFileDb(
            |    temporaryFileId TEXT NOT NULL UNIQUE PRIMARY KEY,
            |    taskId TEXT NOT NULL,
            |    ticketId INTEGER NOT NULL,
            |    fileLocalPath TEXT NOT NULL,
            |    fileName TEXT NOT NULL,
            |    extension TEXT NOT NULL,
            |    fileStatus TEXT NOT NULL,
            |    lastModified TEXT NOT NULL,
            |    owner TEXT NOT NULL)
            """.trimMargin(), 0)
        driver.execute(null, "ALTER TABLE FileHeaderDb RENAME TO FileHeaderDb_old", 0)
        driver.execute(null, "DROP TABLE IF EXISTS FileHeaderDb_old", 0)
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS FileHeaderDb(
            |    fileId TEXT NOT NULL UNIQUE PRIMARY KEY,
            |    taskId TEXT NOT NULL,
            |    remoteUrl TEXT NOT NULL,
            |    fileName TEXT NOT NULL,
            |    extension TEXT NOT NULL,
            |    lastModified TEXT NOT NULL,
            |    owner TEXT NOT NULL,
            |    fileLocalPath TEXT,
            |    fileStatus TEXT NOT NULL
            |)
            """.trimMargin(), 0)
        driver.execute(null, "COMMIT", 0)
        driver.execute(null, "PRAGMA foreign_keys=on", 0)
      }
      if (oldVersion <= 8 && newVersion > 8) {
        driver.execute(null, "PRAGMA foreign_keys=off", 0)
        driver.execute(null, "BEGIN TRANSACTION", 0)
        // The old TaskStateEventDb is dropped without copying, so every recorded task state event
        // is discarded and the table is recreated with the layout create uses.
        driver.execute(null, "ALTER TABLE TaskStateEventDb RENAME TO TaskStateEventDb_old", 0)
        driver.execute(null, "DROP TABLE IF EXISTS TaskStateEventDb_old", 0)
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS TaskStateEventDb(
            |    taskId TEXT NOT NULL,
            |    timestamp TEXT NOT NULL,
            |    fromState TEXT NOT NULL,
            |    toState TEXT NOT NULL,
            |    latitude REAL NOT NULL,
            |    longitude REAL NOT NULL,
            |    isSynchronized INTEGER,
            |    PRIMARY KEY(taskId, timestamp),
            |    FOREIGN KEY(taskId) REFERENCES TaskDB(taskId)
            |)
            """.trimMargin(), 0)
        driver.execute(null, "COMMIT", 0)
        driver.execute(null, "PRAGMA foreign_keys=on", 0)
      }
      if (oldVersion <= 9 && newVersion > 9) {
        driver.execute(null, "PRAGMA foreign_keys=off", 0)
        driver.execute(null, "BEGIN TRANSACTION", 0)
        // Both tables are dropped with IF EXISTS, so the step also succeeds on a database that
        // never had them. create does not build either table.
        driver.execute(null, "DROP TABLE IF EXISTS DayStateEventDb", 0)
        driver.execute(null, "DROP TABLE IF EXISTS DayDb", 0)
        driver.execute(null, "COMMIT", 0)
        driver.execute(null, "PRAGMA foreign_keys=on", 0)
      }
      if (oldVersion <= 10 && newVersion > 10) {
        // A constant default is required to add a NOT NULL column, so every existing appointment
        // receives the same lastModifiedAt text until it is rewritten.
        driver.execute(null,
            "ALTER TABLE AppointmentDB ADD COLUMN lastModifiedAt TEXT NOT NULL DEFAULT \"2021-03-11T11:06:30.721Z\"",
            0)
      }
      if (oldVersion <= 11 && newVersion > 11) {
        driver.execute(null, "PRAGMA foreign_keys=off", 0)
        driver.execute(null, "BEGIN TRANSACTION", 0)
        // The old device table is kept under a new name so the INSERT below can read it while the
        // new DeviceDB, keyed by taskId, is filled.
        driver.execute(null, "ALTER TABLE DeviceDB RENAME TO DeviceDB_old", 0)
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS DeviceDB(
            |    taskId TEXT NOT NULL UNIQUE PRIMARY KEY,
            |    manufacturer TEXT,
            |    model TEXT
            |)
            """.trimMargin(), 0)
        // Devices are re-keyed from deviceId to the taskId of each task whose TaskDB.deviceId
        // pointed at them. Because the join is inner, a device no task references is not copied. A
        // device referenced by two tasks yields two rows, one per taskId.
        driver.execute(null, """
            |INSERT INTO DeviceDB
            |  (taskId,manufacturer,model)
            |  SELECT
            |  TaskDB.taskId,
            |  DeviceDB_old.manufacturer,
            |  DeviceDB_old.model
            |  FROM TaskDB
            |  INNER JOIN DeviceDB_old
            |  ON TaskDB.deviceId = DeviceDB_old.deviceId
            """.trimMargin(), 0)
        driver.execute(null, "DROP TABLE IF EXISTS DeviceDB_old", 0)
        // TaskDB is rebuilt only after the device copy above, because that copy reads
        // TaskDB.deviceId, and the new TaskDB has no such column.
        driver.execute(null, "ALTER TABLE TaskDB RENAME TO TaskDB_old", 0)
        // cni is declared UNIQUE here. An old table holding two tasks with the same cni would make
        // the copy below fail on that constraint. Migration 14 rebuilds the table without it.
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS TaskDB(
            |    taskId TEXT NOT NULL UNIQUE PRIMARY KEY,
            |    cni INTEGER NOT NULL UNIQUE,
            |    ticketId INTEGER NOT NULL,
            |    initialTicketCreation TEXT,
            |    priority INTEGER,
            |    vipStatus INTEGER,
            |    escalated INTEGER,
            |    issueDescription TEXT,
            |    planedBeginTime TEXT,
            |    estimatedDuration INTEGER,
            |    lsdt TEXT,
            |    category TEXT,
            |    subCategory TEXT,
            |    signOffConfig TEXT NOT NULL
            |)
            """.trimMargin(), 0)
        // Columns are listed by name on both sides, so the dropped deviceId is simply left out and
        // every other value moves unchanged.
        driver.execute(null, """
            |INSERT INTO TaskDB(
            |    taskId,
            |    cni,
            |    ticketId,
            |    initialTicketCreation,
            |    priority,
            |    vipStatus,
            |    escalated,
            |    issueDescription,
            |    planedBeginTime,
            |    estimatedDuration,
            |    lsdt,
            |    category,
            |    subCategory,
            |    signOffConfig
            |) SELECT
            |    taskId,
            |    cni,
            |    ticketId,
            |    initialTicketCreation,
            |    priority,
            |    vipStatus,
            |    escalated,
            |    issueDescription,
            |    planedBeginTime,
            |    estimatedDuration,
            |    lsdt,
            |    category,
            |    subCategory,
            |    signOffConfig
            |    FROM TaskDB_old
            """.trimMargin(), 0)
        driver.execute(null, "DROP TABLE IF EXISTS TaskDB_old", 0)
        driver.execute(null, "COMMIT", 0)
        driver.execute(null, "PRAGMA foreign_keys=on", 0)
      }
      if (oldVersion <= 12 && newVersion > 12) {
        driver.execute(null, "PRAGMA foreign_keys=off", 0)
        driver.execute(null, "BEGIN TRANSACTION", 0)
        // Both old tables are renamed first and kept until the end of the step, so the copies
        // below can join through them while the new tables are filled.
        driver.execute(null, "ALTER TABLE ContactDB RENAME TO ContactDB_old", 0)
        driver.execute(null, "ALTER TABLE CustomerDB RENAME TO CustomerDB_old", 0)
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS ContactDB(
            |    appointmentId TEXT NOT NULL UNIQUE PRIMARY KEY,
            |    phone TEXT,
            |    mobile TEXT,
            |    mail TEXT
            |)
            """.trimMargin(), 0)
        // Contact fields are copied under an appointment's id, linking AppointmentDB.customerId to
        // CustomerDB_old and its contactId to ContactDB_old. Contacts that no appointment reaches
        // are not copied. INSERT ... SELECT fills target columns by position, so the AS aliases on
        // the selected columns have no effect on where values land.
        driver.execute(null, """
            |INSERT INTO ContactDB (
            |appointmentId,
            |phone,
            |mobile,
            |mail)
            |SELECT
            |AppointmentDB.appointmentId AS AppointmentDB,
            |ContactDB_old.phone AS ContactDB_old,
            |ContactDB_old.mobile AS ContactDB_old,
            |ContactDB_old.mail AS ContactDB_old
            | FROM AppointmentDB
            |INNER JOIN ContactDB_old ON ContactDB_old.contactId = CustomerDB_old.contactId
            |INNER JOIN CustomerDB_old ON CustomerDB_old.customerId = AppointmentDB.customerId
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS CustomerDB(
            |    appointmentId TEXT NOT NULL UNIQUE PRIMARY KEY,
            |    companyName TEXT,
            |    contactPerson TEXT,
            |    additionalComments TEXT,
            |    clientRating INTEGER
            |)
            """.trimMargin(), 0)
        // One customer row is written per appointment whose customerId matches an old customer.
        // Two appointments sharing a customer each get their own copy, keyed by their own
        // appointmentId.
        driver.execute(null, """
            |INSERT INTO CustomerDB (
            |appointmentId,
            |companyName,
            |contactPerson,
            |additionalComments,
            |clientRating
            |) SELECT
            |AppointmentDB.appointmentId,
            |CustomerDB_old.companyName,
            |CustomerDB_old.contactPerson,
            |CustomerDB_old.additionalComments,
            |CustomerDB_old.clientRating
            | FROM AppointmentDB
            |INNER JOIN CustomerDB_old ON AppointmentDB.customerId = CustomerDB_old.customerId
            """.trimMargin(), 0)
        // AppointmentDB is rebuilt only after both copies above, because they read
        // AppointmentDB.customerId, and the new table no longer has that column.
        driver.execute(null, "ALTER TABLE AppointmentDB RENAME TO AppointmentDB_old", 0)
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS  AppointmentDB(
            |    appointmentId TEXT NOT NULL UNIQUE PRIMARY KEY,
            |    preferredFrom TEXT NOT NULL,
            |    preferredTo TEXT NOT NULL,
            |    addressId INTEGER NOT NULL,
            |    confirmed INTEGER NOT NULL,
            |    expectedDriveDuration INTEGER,
            |    removed INTEGER NOT NULL DEFAULT 0,
            |    zoneId TEXT,
            |    lastModifiedAt TEXT NOT NULL
            |)
            """.trimMargin(), 0)
        driver.execute(null, """
            |INSERT INTO AppointmentDB(
            |    appointmentId,
            |    preferredFrom,
            |    preferredTo,
            |    addressId,
            |    confirmed,
            |    expectedDriveDuration,
            |    removed,
            |    zoneId,
            |    lastModifiedAt
            |) SELECT
            |    appointmentId,
            |    preferredFrom,
            |    preferredTo,
            |    addressId,
            |    confirmed,
            |    expectedDriveDuration,
            |    removed,
            |    zoneId,
            |    lastModifiedAt
            |FROM AppointmentDB_old
            """.trimMargin(), 0)
        // AppointmentDB_old is dropped first, then the two tables it was joined with. By this
        // point every row needed from them has been copied into the new tables.
        driver.execute(null, "DROP TABLE IF EXISTS AppointmentDB_old", 0)
        driver.execute(null, "DROP TABLE IF EXISTS CustomerDB_old", 0)
        driver.execute(null, "DROP TABLE IF EXISTS ContactDB_old", 0)
        driver.execute(null, "COMMIT", 0)
        driver.execute(null, "PRAGMA foreign_keys=on", 0)
      }
      if (oldVersion <= 13 && newVersion > 13) {
        driver.execute(null, "PRAGMA foreign_keys=off", 0)
        driver.execute(null, "BEGIN TRANSACTION", 0)
        // Existing file headers get ticketId 0 so the NOT NULL column can be added to a table that
        // already has rows.
        driver.execute(null, "ALTER TABLE FileHeaderDb ADD COLUMN ticketId INTEGER NOT NULL DEFAULT 0", 0)
        // INSERT OR REPLACE rewrites each file header whose taskId matches a task. It keeps the
        // same fileId and other values but takes ticketId from TaskDB. Headers with no matching
        // task are not selected and keep 0. Positional matching means the AS aliases do not
        // matter.
        driver.execute(null, """
            |INSERT OR REPLACE INTO FileHeaderDb (
            |         fileId,
            |         taskId,
            |         remoteUrl,
            |         fileName,
            |         extension,
            |         lastModified,
            |         owner,
            |         fileLocalPath,
            |         fileStatus,
            |         ticketId)
            |SELECT
            |FileHeaderDb.fileId AS FileHeaderDb,
            |FileHeaderDb.taskId AS FileHeaderDb,
            |FileHeaderDb.remoteUrl AS FileHeaderDb,
            |FileHeaderDb.fileName AS FileHeaderDb,
            |FileHeaderDb.extension AS FileHeaderDb,
            |FileHeaderDb.lastModified AS FileHeaderDb,
            |FileHeaderDb.owner AS FileHeaderDb,
            |FileHeaderDb.fileLocalPath AS FileHeaderDb,
            |FileHeaderDb.fileStatus AS FileHeaderDb,
            |TaskDB.ticketId AS TaskDB
            |FROM TaskDB
            |INNER JOIN FileHeaderDb ON FileHeaderDb.taskId = TaskDB.taskId
            """.trimMargin(), 0)
        driver.execute(null, "COMMIT", 0)
        driver.execute(null, "PRAGMA foreign_keys=on", 0)
      }
      if (oldVersion <= 14 && newVersion > 14) {
        driver.execute(null, "PRAGMA foreign_keys=off", 0)
        driver.execute(null, "BEGIN TRANSACTION", 0)
        // The table is rebuilt to change its constraints. The new definition matches migration
        // 11's except that cni is no longer UNIQUE.
        driver.execute(null, "ALTER TABLE TaskDB RENAME TO TaskDB_old", 0)
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS TaskDB(
            |    taskId TEXT NOT NULL UNIQUE PRIMARY KEY,
            |    cni INTEGER NOT NULL,
            |    ticketId INTEGER NOT NULL,
            |    initialTicketCreation TEXT,
            |    priority INTEGER,
            |    vipStatus INTEGER,
            |    escalated INTEGER,
            |    issueDescription TEXT,
            |    planedBeginTime TEXT,
            |    estimatedDuration INTEGER,
            |    lsdt TEXT,
            |    category TEXT,
            |    subCategory TEXT,
            |    signOffConfig TEXT NOT NULL
            |)
            """.trimMargin(), 0)
        // SELECT * copies by position, so TaskDB_old must have the same fourteen columns in the
        // same order as the new table, which is the layout migration 11 creates.
        driver.execute(null, "INSERT INTO TaskDB SELECT * FROM TaskDB_old", 0)
        driver.execute(null, "DROP TABLE IF EXISTS TaskDB_old", 0)
        driver.execute(null, "COMMIT", 0)
        driver.execute(null, "PRAGMA foreign_keys=on", 0)
      }
      if (oldVersion <= 15 && newVersion > 15) {
        driver.execute(null, "PRAGMA foreign_keys=off", 0)
        driver.execute(null, "BEGIN TRANSACTION", 0)
        // Existing headers are copied column by column into a table where lastModified is required
        // again. The temporary files are then merged in as extra headers.
        driver.execute(null, "ALTER TABLE FileHeaderDb RENAME TO FileHeaderDb_old", 0)
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS FileHeaderDb(
            |    fileId TEXT NOT NULL UNIQUE PRIMARY KEY,
            |    taskId TEXT NOT NULL,
            |    remoteUrl TEXT NOT NULL,
            |    fileName TEXT NOT NULL,
            |    extension TEXT NOT NULL,
            |    lastModified TEXT NOT NULL,
            |    owner TEXT NOT NULL,
            |    fileLocalPath TEXT,
            |    fileStatus TEXT NOT NULL,
            |    ticketId INTEGER NOT NULL
            |)
            """.trimMargin(), 0)
        // Header rows keep their fileId and ticketId unchanged. Any old row with a null
        // lastModified would fail the NOT NULL constraint on this copy.
        driver.execute(null, """
            |INSERT INTO FileHeaderDb(fileId,
            |                         taskId,
            |                         remoteUrl,
            |                         fileName,
            |                         extension,
            |                         lastModified,
            |                         owner,
            |                         fileLocalPath,
            |                         fileStatus,
            |                         ticketId)
            |SELECT
            |                         FileHeaderDb_old.fileId,
            |                         FileHeaderDb_old.taskId,
            |                         FileHeaderDb_old.remoteUrl,
            |                         FileHeaderDb_old.fileName,
            |                         FileHeaderDb_old.extension,
            |                         FileHeaderDb_old.lastModified,
            |                         FileHeaderDb_old.owner,
            |                         FileHeaderDb_old.fileLocalPath,
            |                         FileHeaderDb_old.fileStatus,
            |                         FileHeaderDb_old.ticketId
            |FROM FileHeaderDb_old
            """.trimMargin(), 0)
        // Each temporary file gets a new id built from random hex pieces. 4 random bytes give 8
        // hex characters. 2 bytes give 4 characters, and substr from position 2 keeps 3 of them;
        // after '4' or a character picked from the four-letter set, each middle group is 4
        // characters. 6 bytes give 12 characters. The lowercased result is an 8-4-4-4-12,
        // 36-character string, which fills the fileId key.
        driver.execute(null, """
            |INSERT INTO FileHeaderDb(fileId,
            |                         taskId,
            |                         remoteUrl,
            |                         fileName,
            |                         extension,
            |                         lastModified,
            |                         owner,
            |                         fileLocalPath,
            |                         fileStatus,
            |                         ticketId)
            |SELECT
            |                          lower(hex(randomblob(4)) || '-' || hex(randomblob(2)) || '-' || '4' ||
            |                                substr(hex( randomblob(2)), 2) || '-' ||
            |                                substr('AB89', 1 + (abs(random()) % 4) , 1)  ||
            |                                substr(hex(randomblob(2)), 2) || '-' ||
            |                                hex(randomblob(6))) AS UUID,
            |                         TemporaryFileDb.taskId,
            |                         "",
            |                         TemporaryFileDb.fileName,
            |                         TemporaryFileDb.extension,
            |                         TemporaryFileDb.lastModified,
            |                         TemporaryFileDb.owner,
            |                         TemporaryFileDb.fileLocalPath,
            |                         TemporaryFileDb.fileStatus,
            |                         TemporaryFileDb.ticketId
            |FROM TemporaryFileDb
            """.trimMargin(), 0)
        // The old header table and TemporaryFileDb are dropped only after both copies have read
        // them. BufferingDb then gets a nullable fileLocalId column in the same transaction.
        driver.execute(null, "DROP TABLE IF EXISTS FileHeaderDb_old", 0)
        driver.execute(null, "DROP TABLE IF EXISTS TemporaryFileDb", 0)
        driver.execute(null, "ALTER TABLE BufferingDb ADD COLUMN fileLocalId TEXT", 0)
        driver.execute(null, "COMMIT", 0)
        driver.execute(null, "PRAGMA foreign_keys=on", 0)
      }
      if (oldVersion <= 16 && newVersion > 16) {
        driver.execute(null, "PRAGMA foreign_keys=off", 0)
        driver.execute(null, "BEGIN TRANSACTION", 0)
        // CountryConfigurationDb is rebuilt through a renamed copy. Rows keep the same six
        // columns, copied by name, so existing configurations and their ids survive.
        driver.execute(null,
            "ALTER TABLE CountryConfigurationDb RENAME TO CountryConfigurationDb_old",
            0)
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS CountryConfigurationDb (
            |    configurationId TEXT PRIMARY KEY NOT NULL,
            |    country TEXT NOT NULL,
            |    language TEXT NOT NULL,
            |    timezone TEXT NOT NULL,
            |    locale TEXT NOT NULL,
            |    variant TEXT
            |)
            """.trimMargin(), 0)
        driver.execute(null, """
            |INSERT INTO CountryConfigurationDb (
            |    configurationId,
            |    country,
            |    language,
            |    timezone,
            |    locale,
            |    variant
            |) SELECT
            |    configurationId,
            |    country,
            |    language,
            |    timezone,
            |    locale,
            |    variant
            |FROM CountryConfigurationDb_old
            """.trimMargin(), 0)
        driver.execute(null, "DROP TABLE IF EXISTS CountryConfigurationDb_old", 0)
        // QuestionDB and ThemeDb are dropped with IF EXISTS, so the step succeeds whether or not
        // they were ever present. create builds neither table.
        driver.execute(null, "DROP TABLE IF EXISTS QuestionDB", 0)
        driver.execute(null, "DROP TABLE IF EXISTS ThemeDb", 0)
        driver.execute(null, "COMMIT", 0)
        driver.execute(null, "PRAGMA foreign_keys=on", 0)
      }
      if (oldVersion <= 17 && newVersion > 17) {
        // IF NOT EXISTS makes this a no-op on a database that already has PartDb. Where it does
        // run, it creates the older column layout, including ticket, which migration 18 then
        // reshapes.
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS PartDb(
            |    id TEXT NOT NULL UNIQUE PRIMARY KEY,
            |    condition TEXT,
            |    currentShipping TEXT,
            |    description TEXT NOT NULL,
            |    entryId INTEGER,
            |    externalStatus TEXT,
            |    manufacturer TEXT,
            |    name TEXT NOT NULL,
            |    orderNumber INTEGER,
            |    orderNumberLineItem INTEGER,
            |    partNumber TEXT NOT NULL,
            |    quantity INTEGER NOT NULL,
            |    reference TEXT NOT NULL,
            |    replacedSerial TEXT,
            |    serial TEXT,
            |    shippingHistory TEXT,
            |    status TEXT NOT NULL,
            |    ticket INTEGER NOT NULL,
            |    type TEXT,
            |    usage TEXT
            |)
            """.trimMargin(), 0)
      }
      if (oldVersion <= 18 && newVersion > 18) {
        driver.execute(null, "PRAGMA foreign_keys=off", 0)
        driver.execute(null, "BEGIN TRANSACTION", 0)
        // The old parts are kept under PartDb_old so the copy below can read them once the new
        // PartDb, with ticketId and a UNIQUE currentShipping, exists.
        driver.execute(null, "ALTER TABLE PartDb RENAME TO PartDb_old", 0)
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS PartDb(
            |    id TEXT NOT NULL UNIQUE PRIMARY KEY,
            |    condition TEXT,
            |    currentShipping TEXT UNIQUE,
            |    description TEXT NOT NULL,
            |    manufacturer TEXT,
            |    name TEXT NOT NULL,
            |    partNumber TEXT NOT NULL,
            |    quantity INTEGER NOT NULL,
            |    serial TEXT,
            |    status TEXT NOT NULL,
            |    ticketId INTEGER NOT NULL,
            |    usage TEXT
            |)
            """.trimMargin(), 0)
        // CurrentShippingDb is created only if missing. In this layout deliveryType is required
        // and streetNumber is an integer, and migrations 19 and 22 later change both.
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS CurrentShippingDb(
            |    id TEXT NOT NULL UNIQUE PRIMARY KEY,
            |    city TEXT NOT NULL,
            |    comment TEXT NOT NULL,
            |    country TEXT,
            |    deliveryServiceUrl TEXT NOT NULL,
            |    deliveryType TEXT NOT NULL,
            |    estimatedDate TEXT,
            |    notReceivedBy TEXT,
            |    notReceivedDate TEXT,
            |    notReceivedReason TEXT,
            |    receivedBy TEXT,
            |    receivedDate TEXT,
            |    returnedBy TEXT,
            |    returnedDate TEXT,
            |    shipped INTEGER,
            |    state TEXT,
            |    street TEXT NOT NULL,
            |    streetNumber INTEGER,
            |    trackingCode TEXT,
            |    zip TEXT NOT NULL,
            |    FOREIGN KEY(id) REFERENCES PartDb(currentShipping) ON DELETE CASCADE
            |)
            """.trimMargin(), 0)
        // The old ticket column is written into ticketId. currentShipping is not copied, so every
        // migrated part has NULL there. This also means the new UNIQUE constraint cannot reject
        // any copied row.
        driver.execute(null, """
            |INSERT INTO PartDb (
            |    id,
            |    condition,
            |    description,
            |    manufacturer,
            |    name,
            |    partNumber,
            |    quantity,
            |    serial,
            |    status,
            |    ticketId,
            |    usage
            |) SELECT
            |    id,
            |    condition,
            |    description,
            |    manufacturer,
            |    name,
            |    partNumber,
            |    quantity,
            |    serial,
            |    status,
            |    ticket,
            |    usage
            |FROM PartDb_old
            """.trimMargin(), 0)
        driver.execute(null, "DROP TABLE IF EXISTS PartDb_old", 0)
        driver.execute(null, "COMMIT", 0)
        driver.execute(null, "PRAGMA foreign_keys=on", 0)
      }
      if (oldVersion <= 19 && newVersion > 19) {
        driver.execute(null, "PRAGMA foreign_keys=off", 0)
        driver.execute(null, "BEGIN TRANSACTION", 0)
        // The shipping table is rebuilt with streetNumber as text. The old table is dropped
        // without copying, so existing shipping rows are discarded.
        driver.execute(null,
            "ALTER TABLE CurrentShippingDb RENAME TO CurrentShippingDb_old",
            0)
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS CurrentShippingDb(
            |    id TEXT NOT NULL UNIQUE PRIMARY KEY,
            |    city TEXT NOT NULL,
            |    comment TEXT NOT NULL,
            |    country TEXT,
            |    deliveryServiceUrl TEXT NOT NULL,
            |    deliveryType TEXT NOT NULL,
            |    estimatedDate TEXT,
            |    notReceivedBy TEXT,
            |    notReceivedDate TEXT,
            |    notReceivedReason TEXT,
            |    receivedBy TEXT,
            |    receivedDate TEXT,
            |    returnedBy TEXT,
            |    returnedDate TEXT,
            |    shipped INTEGER,
            |    state TEXT,
            |    street TEXT NOT NULL,
            |    streetNumber TEXT,
            |    trackingCode TEXT,
            |    zip TEXT NOT NULL,
            |    FOREIGN KEY(id) REFERENCES PartDb(currentShipping) ON DELETE CASCADE
            |)
            """.trimMargin(), 0)
        driver.execute(null, "DROP TABLE IF EXISTS CurrentShippingDb_old", 0)
        // All parts are deleted as well. Foreign keys are off at this point, so no cascade or
        // reference check runs during the delete.
        driver.execute(null, "DELETE FROM PartDb", 0)
        driver.execute(null, "COMMIT", 0)
        driver.execute(null, "PRAGMA foreign_keys=on", 0)
      }
      if (oldVersion <= 20 && newVersion > 20) {
        driver.execute(null, "PRAGMA foreign_keys=off", 0)
        driver.execute(null, "BEGIN TRANSACTION", 0)
        // The nullable note column and the two new tables all start empty, so existing addresses
        // keep their values with no note.
        driver.execute(null, "ALTER TABLE AddressDB ADD COLUMN note TEXT", 0)
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS PartReturnOptionDb(
            |    id TEXT NOT NULL UNIQUE PRIMARY KEY,
            |    name TEXT NOT NULL,
            |    position INTEGER NOT NULL DEFAULT 0
            |)
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS PartUsageInfoDb(
            |    id INTEGER NOT NULL UNIQUE PRIMARY KEY,
            |    displayText TEXT NOT NULL,
            |    enumeration TEXT NOT NULL
            |)
            """.trimMargin(), 0)
        driver.execute(null, "COMMIT", 0)
        driver.execute(null, "PRAGMA foreign_keys=on", 0)
      }
      if (oldVersion <= 21 && newVersion > 21) {
        // Both columns are nullable, so existing tasks get NULL cne and shortDescription with no
        // copy needed.
        driver.execute(null, "ALTER TABLE TaskDB ADD COLUMN cne TEXT", 0)
        driver.execute(null, "ALTER TABLE TaskDB ADD COLUMN shortDescription TEXT", 0)
      }
      if (oldVersion <= 22 && newVersion > 22) {
        driver.execute(null, "PRAGMA foreign_keys=off", 0)
        driver.execute(null, "BEGIN TRANSACTION", 0)
        // The shipping table is rebuilt so deliveryType becomes nullable. Unlike migration 19,
        // every row is copied by column name, so shipping data survives.
        driver.execute(null,
            "ALTER TABLE CurrentShippingDb RENAME TO CurrentShippingDb_old",
            0)
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS CurrentShippingDb(
            |    id TEXT NOT NULL UNIQUE PRIMARY KEY,
            |    city TEXT NOT NULL,
            |    comment TEXT NOT NULL,
            |    country TEXT,
            |    deliveryServiceUrl TEXT NOT NULL,
            |    deliveryType TEXT,
            |    estimatedDate TEXT,
            |    notReceivedBy TEXT,
            |    notReceivedDate TEXT,
            |    notReceivedReason TEXT,
            |    receivedBy TEXT,
            |    receivedDate TEXT,
            |    returnedBy TEXT,
            |    returnedDate TEXT,
            |    shipped INTEGER,
            |    state TEXT,
            |    street TEXT NOT NULL,
            |    streetNumber TEXT,
            |    trackingCode TEXT,
            |    zip TEXT NOT NULL,
            |    FOREIGN KEY(id) REFERENCES PartDb(currentShipping) ON DELETE CASCADE
            |)
            """.trimMargin(), 0)
        driver.execute(null, """
            |INSERT INTO CurrentShippingDb (
            |    id,
            |    city,
            |    comment,
            |    country,
            |    deliveryServiceUrl,
            |    deliveryType,
            |    estimatedDate,
            |    notReceivedBy,
            |    notReceivedDate,
            |    notReceivedReason,
            |    receivedBy,
            |    receivedDate,
            |    returnedBy,
            |    returnedDate,
            |    shipped,
            |    state,
            |    street,
            |    streetNumber,
            |    trackingCode,
            |    zip
            |) SELECT
            |    id,
            |    city,
            |    comment,
            |    country,
            |    deliveryServiceUrl,
            |    deliveryType,
            |    estimatedDate,
            |    notReceivedBy,
            |    notReceivedDate,
            |    notReceivedReason,
            |    receivedBy,
            |    receivedDate,
            |    returnedBy,
            |    returnedDate,
            |    shipped,
            |    state,
            |    street,
            |    streetNumber,
            |    trackingCode,
            |    zip
            |FROM CurrentShippingDb_old
            """.trimMargin(), 0)
        driver.execute(null, "DROP TABLE IF EXISTS CurrentShippingDb_old", 0)
        driver.execute(null, "COMMIT", 0)
        driver.execute(null, "PRAGMA foreign_keys=on", 0)
      }
      if (oldVersion <= 23 && newVersion > 23) {
        driver.execute(null, "BEGIN TRANSACTION", 0)
        // Existing tasks receive Etc/UTC through the default. The double-quoted word is read as a
        // string literal because it names no column.
        driver.execute(null, "ALTER TABLE TaskDB ADD COLUMN zoneId TEXT NOT NULL DEFAULT \"Etc/UTC\"", 0)
        // Each task's zoneId is then set from a linked appointment's zoneId. The inner IFNULL
        // covers an appointment without a zone and the outer IFNULL covers a task with no
        // appointment, both falling back to Etc/UTC. trimIndent is used because this text has no
        // margin markers.
        driver.execute(null, """UPDATE TaskDB
SET zoneId = IFNULL(( SELECT IFNULL(A.zoneId, "Etc/UTC")
               FROM AppointmentDB AS A, Appointment_TaskDB AS AT
               INNER JOIN Appointment_TaskDB ON AT.taskId = TaskDB.taskId
               INNER JOIN AppointmentDB ON AT.appointmentId = A.appointmentId
               WHERE A.appointmentId = AT.appointmentId), "Etc/UTC")
""".trimIndent(), 0)
        driver.execute(null, "COMMIT", 0)
        driver.execute(null, "PRAGMA foreign_keys=on", 0)
      }
      if (oldVersion <= 24 && newVersion > 24) {
        // cni is a nullable integer, so parts that existed before this step keep NULL until
        // rewritten.
        driver.execute(null, "ALTER TABLE PartDb ADD COLUMN cni INTEGER", 0)
      }
      if (oldVersion <= 25 && newVersion > 25) {
        // Each ALTER adds one nullable text column. SQLite's ADD COLUMN takes a single column per
        // statement, hence the run of separate calls. Existing devices get NULL in all of them.
        driver.execute(null, "ALTER TABLE DeviceDB ADD COLUMN assetTag TEXT", 0)
        driver.execute(null, "ALTER TABLE DeviceDB ADD COLUMN serial TEXT", 0)
        driver.execute(null, "ALTER TABLE DeviceDB ADD COLUMN note TEXT", 0)
        driver.execute(null, "ALTER TABLE DeviceDB ADD COLUMN category TEXT", 0)
        driver.execute(null, "ALTER TABLE DeviceDB ADD COLUMN subCategory TEXT", 0)
        driver.execute(null, "ALTER TABLE DeviceDB ADD COLUMN mac TEXT", 0)
        driver.execute(null, "ALTER TABLE DeviceDB ADD COLUMN os TEXT", 0)
        driver.execute(null, "ALTER TABLE DeviceDB ADD COLUMN hostname TEXT", 0)
        driver.execute(null, "ALTER TABLE DeviceDB ADD COLUMN bundleTag TEXT", 0)
        driver.execute(null, "ALTER TABLE DeviceDB ADD COLUMN supplier TEXT", 0)
        driver.execute(null, "ALTER TABLE DeviceDB ADD COLUMN barcode TEXT", 0)
        driver.execute(null, "ALTER TABLE DeviceDB ADD COLUMN type TEXT", 0)
        driver.execute(null, "ALTER TABLE DeviceDB ADD COLUMN purchased TEXT", 0)
        driver.execute(null, "ALTER TABLE DeviceDB ADD COLUMN manufactured TEXT", 0)
        driver.execute(null, "ALTER TABLE DeviceDB ADD COLUMN warrantyType TEXT", 0)
        driver.execute(null, "ALTER TABLE DeviceDB ADD COLUMN warrantyStart TEXT", 0)
        driver.execute(null, "ALTER TABLE DeviceDB ADD COLUMN warrantyEnd TEXT", 0)
        driver.execute(null, "ALTER TABLE DeviceDB ADD COLUMN warrantyEndExt TEXT", 0)
      }
      if (oldVersion <= 26 && newVersion > 26) {
        // partStatus must exist before migration 29 creates FullPartViewDB, which selects it. The
        // ascending order of the blocks guarantees this.
        driver.execute(null, "ALTER TABLE PartDb ADD COLUMN partStatus TEXT", 0)
      }
      if (oldVersion <= 27 && newVersion > 27) {
        // A nullable column, so existing tasks get NULL cneParent.
        driver.execute(null, "ALTER TABLE TaskDB ADD COLUMN cneParent TEXT", 0)
      }
      if (oldVersion <= 28 && newVersion > 28) {
        driver.execute(null, "PRAGMA foreign_keys=off", 0)
        driver.execute(null, "BEGIN TRANSACTION", 0)
        // TaskInfoDb is dropped without copying, so all task info rows from the older layout are
        // lost. The table is recreated in the reduced form create uses.
        driver.execute(null, "DROP TABLE IF EXISTS TaskInfoDb", 0)
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS TaskInfoDb(
            |    createdAt TEXT NOT NULL,
            |    createdBy TEXT NOT NULL,
            |    displayText TEXT NOT NULL,
            |    enumeration TEXT NOT NULL,
            |    id INTEGER NOT NULL,
            |    message TEXT NOT NULL,
            |    taskId TEXT NOT NULL,
            |    FOREIGN KEY(taskId) REFERENCES TaskDB(taskId) ON DELETE CASCADE
            |)
            """.trimMargin(), 0)
        driver.execute(null, "COMMIT", 0)
        driver.execute(null, "PRAGMA foreign_keys=on", 0)
      }
      if (oldVersion <= 29 && newVersion > 29) {
        driver.execute(null, "PRAGMA foreign_keys=off", 0)
        driver.execute(null, "BEGIN TRANSACTION", 0)
        // The view text matches the one in create. CREATE VIEW has no IF NOT EXISTS here, so the
        // step fails if FullPartViewDB already exists. It relies on PartDb.cni and partStatus from
        // migrations 24 and 26, which run earlier in any upgrade that reaches this block.
        driver.execute(null, """
            |CREATE VIEW FullPartViewDB AS
            |SELECT * FROM
            |(
            |    SELECT PartDb.id AS partId,
            |           PartDb.condition,
            |           PartDb.currentShipping,
            |           PartDb.description,
            |           PartDb.manufacturer,
            |           PartDb.name,
            |           PartDb.partNumber,
            |           PartDb.quantity,
            |           PartDb.serial,
            |           PartDb.status,
            |           PartDb.ticketId,
            |           PartDb.usage,
            |           PartDb.cni,
            |           PartDb.partStatus,
            |           CurrentShippingDb.*,
            |           TaskDB.taskId,
            |           TaskDB.planedBeginTime,
            |           TaskDB.zoneId
            |    FROM PartDb
            |    LEFT JOIN TaskDB ON TaskDB.ticketId = PartDb.ticketId
            |    JOIN CurrentShippingDb ON CurrentShippingDb.id = PartDb.currentShipping
            |    ORDER BY TaskDB.planedBeginTime DESC
            |) AS a
            |GROUP BY a.partId
            """.trimMargin(), 0)
        driver.execute(null, "COMMIT", 0)
        driver.execute(null, "PRAGMA foreign_keys=on", 0)
      }
    }
  }
}
