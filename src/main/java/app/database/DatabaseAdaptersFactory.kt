/*
 * Assembles the application's AppDatabase for a Koin definition. Koin calls invoke with the
 * resolving scope. The driver comes from that scope, and each table's adapter holder is built on
 * the spot from the converters in ColumnAdapters, with one converter for each custom-typed column.
 * No state is kept between calls, so each invocation returns a new AppDatabase with new adapter
 * holders; how often that happens depends on how the definition is registered in a module. The
 * definition parameters play no part in the result, so a caller cannot vary the database per
 * request.
 */
package app.database

import app.db.queries2.AppDatabase
import app.address.AppointmentCustomerDb
import app.address.AppointmentDb
import app.address.AppointmentStateEventDb
import app.address.AppointmentTask
import app.address.Buffering
import app.address.ContactRow
import app.address.CountryConfigurationDb
import app.address.DeviceDb
import app.address.EntryDb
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
import app.address.UserProfileAdapters
import app.db.adapter.ColumnAdapters
import org.koin.core.scope.Scope

/**
 * Function2<Scope, DefinitionParameters, AppDatabase> is the same Kotlin type as the extension
 * lambda Scope.(DefinitionParameters) -> AppDatabase, so this object can stand wherever a Koin
 * definition block is expected, with the scope arriving as the first argument. Because it is an
 * object, there is one stateless instance, and every module that references it shares it. Because
 * it holds no fields, concurrent resolutions cannot interfere through it.
 */
object DatabaseAdaptersFactory : Function2<Scope, org.koin.core.parameter.DefinitionParameters, AppDatabase> {
    /**
     * scope.get() picks the driver by the declared type of the driver parameter; if no such
     * definition is reachable from this scope, Koin fails the resolution and no database is built.
     * Using one converter on both ends of a shared value keeps stored forms comparable. taskId
     * goes through uuidAdapter in TaskDb and in every other table here that has a taskId column.
     * PartDb's currentShipping column and the CurrentShipping table's id also share uuidAdapter.
     * As an example of reach, DeviceDb alone sends five date columns through zonedDateTimeAdapter,
     * and the CurrentShipping table sends four.
     */
    override fun invoke(
        scope: Scope,
        it: org.koin.core.parameter.DefinitionParameters
    ): AppDatabase {
        // Adapters are passed by name, so argument order does not matter, but each custom-typed
        // column a table declares needs its converter here. The same ColumnAdapters instances are
        // reused across tables. Ids go through uuidAdapter and timestamps through
        // zonedDateTimeAdapter. State, type, classification and map columns each use their own
        // adapter. A change to one shared adapter therefore alters how every column using it is
        // read and written. Rows already stored in the old format must still decode after such a
        // change. The five user child tables share the UserProfileAdapters class; each instance
        // still receives the converter for its own userProfileId column.
        return AppDatabase(
            driver = scope.get(),
            AppointmentDBAdapter = AppointmentDb.Adapter(
                appointmentIdAdapter = ColumnAdapters.uuidAdapter,
                preferredFromAdapter = ColumnAdapters.zonedDateTimeAdapter,
                preferredToAdapter = ColumnAdapters.zonedDateTimeAdapter,
                lastModifiedAtAdapter = ColumnAdapters.zonedDateTimeAdapter
            ),
            AppointmentStateEventDbAdapter = AppointmentStateEventDb.Adapter(
                appointmentIdAdapter = ColumnAdapters.uuidAdapter,
                timestampAdapter = ColumnAdapters.zonedDateTimeAdapter,
                fromStateAdapter = ColumnAdapters.appointmentStateAdapter,
                toStateAdapter = ColumnAdapters.appointmentStateAdapter
            ),
            Appointment_TaskDBAdapter = AppointmentTask.Adapter(
                appointmentIdAdapter = ColumnAdapters.uuidAdapter,
                taskIdAdapter = ColumnAdapters.uuidAdapter
            ),
            TaskDBAdapter = TaskDb.Adapter(
                taskIdAdapter = ColumnAdapters.uuidAdapter,
                initialTicketCreationAdapter = ColumnAdapters.zonedDateTimeAdapter,
                plannedBeginTimeAdapter = ColumnAdapters.zonedDateTimeAdapter,
                lastStatusDateTimeAdapter = ColumnAdapters.zonedDateTimeAdapter,
                signOffConfigAdapter = ColumnAdapters.signOffConfigAdapter
            ),
            TaskStateEventDbAdapter = TaskStateEvent.Adapter(
                taskIdAdapter = ColumnAdapters.uuidAdapter,
                timestampAdapter = ColumnAdapters.zonedDateTimeAdapter,
                fromStateAdapter = ColumnAdapters.taskStateAdapter,
                toStateAdapter = ColumnAdapters.taskStateAdapter
            ),
            ItemDBAdapter = ItemRow.ItemAdapters(
                pickUpDateAdapter = ColumnAdapters.zonedDateTimeAdapter,
                lastUpdatedAdapter = ColumnAdapters.zonedDateTimeAdapter
            ),
            TaskHistoryDBAdapter = TaskHistoryDb.Adapter(
                taskIdAdapter = ColumnAdapters.uuidAdapter
            ),
            Task_ItemDbAdapter = TaskIdColumnAdapter(
                taskIdAdapter = ColumnAdapters.uuidAdapter
            ),
            ContactDBAdapter = ContactRow.ContactAdapters(
                appointmentIdAdapter = ColumnAdapters.uuidAdapter
            ),
            LogDbAdapter = EntryDb.DateTypeAdapters(
                typeAdapter = ColumnAdapters.entryKindAdapter,
                createdAdapter = ColumnAdapters.zonedDateTimeAdapter
            ),
             CountryConfigurationDbAdapter = CountryConfigurationDb.CountryConfigurationAdapters(
                 configurationIdAdapter = ColumnAdapters.uuidAdapter
            ),
            UserAvailabilityDbAdapter = UserProfileAdapters(
                userProfileIdAdapter = ColumnAdapters.uuidAdapter
            ),
            UserGroupDbAdapter = UserProfileAdapters(
                userProfileIdAdapter = ColumnAdapters.uuidAdapter
            ),
            UserPudoDbAdapter = UserProfileAdapters(
                userProfileIdAdapter = ColumnAdapters.uuidAdapter
            ),
            UserSkillDbAdapter = UserProfileAdapters(
                userProfileIdAdapter = ColumnAdapters.uuidAdapter
            ),
            UserStartEndLocationDbAdapter = UserProfileAdapters(
                userProfileIdAdapter = ColumnAdapters.uuidAdapter
            ),
            UserDbAdapter = UserDb.UserDbAdapters(
                resourceIdAdapter = ColumnAdapters.uuidAdapter,
                countryConfigurationIdAdapter = ColumnAdapters.uuidAdapter,
                keycloakIdAdapter = ColumnAdapters.uuidAdapter
            ),

            SignatureDbAdapter = SignatureHolder.SignatureAdapterHolder(
                signatureIdAdapter = ColumnAdapters.uuidAdapter
            ),

            BufferingDbAdapter = Buffering.Adapter(
                stateAdapter = ColumnAdapters.synchronizationStateAdapter,
                typeAdapter = ColumnAdapters.synchronizationTypeAdapter,
                partsAdapter = ColumnAdapters.mapAdapter,
                fileLocalIdAdapter = ColumnAdapters.uuidAdapter
            ),

            FileHeaderDbAdapter = FileHeader2.Adapter(
                fileIdAdapter = ColumnAdapters.uuidAdapter,
                taskIdAdapter = ColumnAdapters.uuidAdapter,
                lastModifiedAdapter = ColumnAdapters.zonedDateTimeAdapter,
                fileStatusAdapter = ColumnAdapters.classificationAdapter
            ),

            TaskInfoDbAdapter = TaskInfoDb.Adapter(
                createdAtAdapter = ColumnAdapters.zonedDateTimeAdapter,
                taskIdAdapter = ColumnAdapters.uuidAdapter
            ),

            DeviceDBAdapter = DeviceDb.Adapter(

                taskIdAdapter = ColumnAdapters.uuidAdapter,
                purchasedAdapter = ColumnAdapters.zonedDateTimeAdapter,
                manufacturedAdapter = ColumnAdapters.zonedDateTimeAdapter,
                warrantyStartAdapter = ColumnAdapters.zonedDateTimeAdapter,
                warrantyEndAdapter =ColumnAdapters.zonedDateTimeAdapter,
                warrantyEndExtAdapter =ColumnAdapters.zonedDateTimeAdapter,
            ),
            CustomerDBAdapter = AppointmentCustomerDb.AppointmentAdapterHolder(
                appointmentIdAdapter = ColumnAdapters.uuidAdapter
            ),
            PartDbAdapter = PartDb.PartAdapters(
                idAdapter = ColumnAdapters.uuidAdapter,
                currentShippingAdapter = ColumnAdapters.uuidAdapter,
                statusAdapter = ColumnAdapters.partStateAdapter
            ),
            PartReturnOptionDbAdapter = PartReturnOption2.PartReturnOptionAdapterHolder(
                idAdapter = ColumnAdapters.uuidAdapter
            ),
            CurrentShippingDbAdapter = ShipmentAdapters(
                idAdapter = ColumnAdapters.uuidAdapter,
                estimatedDateAdapter = ColumnAdapters.zonedDateTimeAdapter,
                notReceivedDateAdapter = ColumnAdapters.zonedDateTimeAdapter,
                receivedDateAdapter = ColumnAdapters.zonedDateTimeAdapter,
                returnedDateAdapter = ColumnAdapters.zonedDateTimeAdapter

            )
        )
    }
}
