package app.database

import app.core.db.AppDatabase
import app.address.AppointmentCustomerDb
import app.address.AppointmentDb
import app.address.AppointmentStateEventDb
import app.address.AppointmentTask
import app.address.Buffering
import app.address.ContactRow
import app.address.CountryConfigurationDb
import app.address.DateTypeAdapters
import app.address.DeviceDb
import app.address.FileHeader2
import app.address.ItemRow
import app.address.PartDb
import app.address.PartReturnOption2
import app.address.ShipmentAdapters
import app.address.SignatureHolder
import app.address.TaskDb
import app.address.TaskHistoryDb
import app.address.TaskIdColumnAdapter
import app.address.TaskInfoDb
import app.address.TaskStateEvent
import app.address.UserDb
import app.address.UserProfileAdapterHolder
import app.address.UserProfileAdapterWrapper
import app.address.UserProfileAdapters
import app.address.UserProfileAdapters2
import app.address.UserProfileIdAdapters
import app.db.adapter.ColumnAdapters
import org.koin.core.scope.Scope

/**
 * Koin definition function that builds the AppDatabase. It supplies one set of column converters
 * for each table, so custom-typed columns are converted to and from their stored form.
 */
object DatabaseAdaptersFactory : Function2<Scope, v0.a.c.k.a, AppDatabase> {
    /**
     * Koin calls this each time the definition is resolved. scope.get() below throws if no driver
     * binding is registered in this scope.
     */
    override fun invoke(
        scope: Scope,
        it: v0.a.c.k.a
    ): AppDatabase {
        // Adapters are passed by name, so argument order does not matter, but each custom-typed
        // column a table declares needs its converter here. The same ColumnAdapters instances are
        // reused across tables. Ids go through uuidAdapter and timestamps through
        // zonedDateTimeAdapter. State, type, classification and map columns each use their own
        // adapter. A change to one shared adapter therefore alters how every column using it is
        // read and written. Rows already stored in the old format must still decode after such a
        // change. Two tables may share an adapter class with different names, as the user tables
        // do with the several UserProfile adapter wrappers. In that case, each wrapper still has
        // to receive the converter for its own id column.
        return AppDatabase(
            driver = scope.get(),
            AppointmentDBAdapter = AppointmentDb.Adapter(
                idAdapter = ColumnAdapters.uuidAdapter,
                scheduledAtAdapter = ColumnAdapters.zonedDateTimeAdapter,
                endOfBatteryLifeAdapter = ColumnAdapters.zonedDateTimeAdapter,
                signedOffAtAdapter = ColumnAdapters.zonedDateTimeAdapter
            ),
            AppointmentStateEventDbAdapter = AppointmentStateEventDb.Adapter(
                idAdapter = ColumnAdapters.uuidAdapter,
                occurredAtAdapter = ColumnAdapters.zonedDateTimeAdapter,
                eventAdapter = ColumnAdapters.appointmentStateAdapter,
                currentStateAdapter = ColumnAdapters.appointmentStateAdapter
            ),
            Appointment_TaskDBAdapter = AppointmentTask.Adapter(
                appointmentIdAdapter = ColumnAdapters.uuidAdapter,
                queue_idAdapter = ColumnAdapters.uuidAdapter
            ),
            TaskDBAdapter = TaskDb.Adapter(
                idAdapter = ColumnAdapters.uuidAdapter,
                createdAtAdapter = ColumnAdapters.zonedDateTimeAdapter,
                scheduledAtAdapter = ColumnAdapters.zonedDateTimeAdapter,
                form_submissionAdapter = ColumnAdapters.zonedDateTimeAdapter,
                signOffConfigAdapter = ColumnAdapters.signOffConfigAdapter
            ),
            TaskStateEventDbAdapter = TaskStateEvent.Adapter(
                idAdapter = ColumnAdapters.uuidAdapter,
                occurredAtAdapter = ColumnAdapters.zonedDateTimeAdapter,
                eventAdapter = ColumnAdapters.taskStateAdapter,
                currentStateAdapter = ColumnAdapters.taskStateAdapter
            ),
            ItemDBAdapter = ItemRow.ItemAdapters(
                createdAtAdapter = ColumnAdapters.zonedDateTimeAdapter,
                updatedAtAdapter = ColumnAdapters.zonedDateTimeAdapter
            ),
            TaskHistoryDBAdapter = TaskHistoryDb.Adapter(
                task_idAdapter = ColumnAdapters.uuidAdapter
            ),
            Task_ItemDbAdapter = TaskIdColumnAdapter(
                task_idAdapter = ColumnAdapters.uuidAdapter
            ),
            ContactDBAdapter = ContactRow.ContactAdapters(
                contact_idAdapter = ColumnAdapters.uuidAdapter
            ),
            LogDbAdapter = DateTypeAdapters.Adapters(
                log_typeAdapter = ColumnAdapters.entryKindAdapter,
                created_atAdapter = ColumnAdapters.zonedDateTimeAdapter
            ),
             CountryConfigurationDbAdapter = CountryConfigurationDb.CountryConfigurationAdapters(
                 currency_idAdapter = ColumnAdapters.uuidAdapter
            ),
            UserAvailabilityDbAdapter = UserProfileAdapters(
                idAdapter = ColumnAdapters.uuidAdapter
            ),
            UserGroupDbAdapter = UserProfileIdAdapters(
                idAdapter = ColumnAdapters.uuidAdapter
            ),
            UserPudoDbAdapter = UserProfileAdapters2(
                idAdapter = ColumnAdapters.uuidAdapter
            ),
            UserSkillDbAdapter = UserProfileAdapterHolder(
                idAdapter = ColumnAdapters.uuidAdapter
            ),
            UserStartEndLocationDbAdapter = UserProfileAdapterWrapper(
                idAdapter = ColumnAdapters.uuidAdapter
            ),
            UserDbAdapter = UserDb.UserDbAdapters(
                user_roleAdapter = ColumnAdapters.uuidAdapter,
                group_idAdapter = ColumnAdapters.uuidAdapter,
                currency_idAdapter = ColumnAdapters.uuidAdapter
            ),

            SignatureDbAdapter = SignatureHolder.SignatureAdapterHolder(
                id_Adapter = ColumnAdapters.uuidAdapter
            ),

            BufferingDbAdapter = Buffering.Adapter(
                synchronization_stateAdapter = ColumnAdapters.synchronizationStateAdapter,
                resource_typeAdapter = ColumnAdapters.synchronizationTypeAdapter,
                metadataAdapter = ColumnAdapters.mapAdapter,
                resource_idAdapter = ColumnAdapters.uuidAdapter
            ),

            FileHeaderDbAdapter = FileHeader2.Adapter(
                idAdapter = ColumnAdapters.uuidAdapter,
                owner_idAdapter = ColumnAdapters.uuidAdapter,
                created_atAdapter = ColumnAdapters.zonedDateTimeAdapter,
                varietyAdapter = ColumnAdapters.classificationAdapter
            ),

            TaskInfoDbAdapter = TaskInfoDb.Adapter(
                scheduled_forAdapter = ColumnAdapters.zonedDateTimeAdapter,
                contact_idAdapter = ColumnAdapters.uuidAdapter
            ),

            DeviceDBAdapter = DeviceDb.Adapter(

                idAdapter = ColumnAdapters.uuidAdapter,
                last_synced_atAdapter = ColumnAdapters.zonedDateTimeAdapter,
                warranty_end_dateAdapter = ColumnAdapters.zonedDateTimeAdapter,
                warranty_start_dateAdapter = ColumnAdapters.zonedDateTimeAdapter,
                created_atAdapter =ColumnAdapters.zonedDateTimeAdapter,
                updated_atAdapter =ColumnAdapters.zonedDateTimeAdapter,
            ),
            CustomerDBAdapter = AppointmentCustomerDb.AppointmentAdapterHolder(
                id_Adapter = ColumnAdapters.uuidAdapter
            ),
            PartDbAdapter = PartDb.PartAdapters(
                idAdapter = ColumnAdapters.uuidAdapter,
                task_item_idAdapter = ColumnAdapters.uuidAdapter,
                state_Adapter = ColumnAdapters.partStateAdapter
            ),
            PartReturnOptionDbAdapter = PartReturnOption2.PartReturnOptionAdapterHolder(
                part_idAdapter = ColumnAdapters.uuidAdapter
            ),
            CurrentShippingDbAdapter = ShipmentAdapters(
                shipped_atAdapter = ColumnAdapters.uuidAdapter,
                resolved_atAdapter = ColumnAdapters.zonedDateTimeAdapter,
                cancelled_atAdapter = ColumnAdapters.zonedDateTimeAdapter,
                deleted_atAdapter = ColumnAdapters.zonedDateTimeAdapter,
                created_atAdapter = ColumnAdapters.zonedDateTimeAdapter

            )
        )
    }
}
