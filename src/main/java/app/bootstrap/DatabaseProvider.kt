/*
 * Implements AppDatabase by passing each query accessor to the property of the same name on one
 * AppDatabase2 instance. That instance comes from the caller's Lazy, which is wrapped again so
 * that getDatabase is the only way in. Nothing is created until an accessor or getDatabase first
 * runs, and every later call reuses that first instance. The database name does not depend on that
 * instance, because it is read from shared preferences on each access. Callers therefore see the
 * name change as soon as the preference changes, even though the AppDatabase2 stays the same for
 * the life of the provider.
 */
package app.bootstrap

import android.content.SharedPreferences
import app.address.AddressDao
import app.address.AddressDao2
import app.address.AddressQueries
import app.address.AddressServiceScope
import app.address.AppDatabase
import app.address.AppDatabase2
import app.address.AppointmentQueries
import app.address.AppointmentQueries2
import app.address.AppointmentTaskQueries
import app.address.CommentQueries
import app.address.ContactServiceScope
import app.address.CustomerRepository
import app.address.DeviceQueries
import app.address.FileHeaderQueries
import app.address.FileTicketQueries
import app.address.HistoryDao
import app.address.ItemQueries
import app.address.LogDbQueriesApi
import app.address.NameRepository
import app.address.PartRepository
import app.address.PartReturnOptionRepository
import app.address.PartUsageInfoRepository
import app.address.ProfileQueries
import app.address.ServiceRepository
import app.address.ShipmentQueries
import app.address.SignatureRepository
import app.address.SynchronizationQueries
import app.address.TaskDao
import app.address.TaskInfoQueries
import app.address.TaskStateQueries
import app.address.UserProfileStore
import app.address.UserQueries
import app.common.empty

class DatabaseProvider(
    private val database: Lazy<AppDatabase2>,
    private val sharedPreferences: SharedPreferences
) : AppDatabase {

    /**
     * The first value read from the injected Lazy is kept here, so every accessor shares one
     * instance. The default lazy mode synchronizes that first read across threads.
     */
    private val lazyDatabase = lazy(database::value)

    /**
     * Read from preferences on every access, not cached. A missing key gives String.empty().
     */
    override val databaseName: String
        get() = sharedPreferences.getString("DB_NAME_KEY", String.empty()) ?: String.empty()

    /**
     * Every accessor below follows this pattern. It calls getDatabase, which creates the instance
     * on the very first call, and returns the matching property without caching it here. Adding a
     * query type means adding a property on AppDatabase2 and a one-line accessor like these.
     */
    override fun attachmentQueries(): AddressDao2 {
        return getDatabase().attachmentQueries
    }

    override fun countryQueries(): HistoryDao {
        return getDatabase().countryQueries
    }

    override fun vehicleQueries(): SignatureRepository {
        return getDatabase().vehicleQueries
    }

    override fun roleQueries(): PartUsageInfoRepository {
        return getDatabase().roleQueries
    }

    override fun configurationQueries(): AddressDao {
        return getDatabase().configurationQueries
    }

    override fun taskQueries(): FileTicketQueries {
        return getDatabase().taskQueries
    }

    override fun addressQueries(): AddressQueries {
        return getDatabase().addressQueries
    }

    override fun materialQueries(): UserProfileStore {
        return getDatabase().materialQueries
    }

    override fun userQueries(): UserQueries {
        return getDatabase().userQueries
    }

    override fun historyQueries(): AppointmentQueries2 {
        return getDatabase().historyQueries
    }

    override fun ticketQueries(): DeviceQueries {
        return getDatabase().ticketQueries
    }

    override fun serviceQueries(): TaskInfoQueries {
        return getDatabase().serviceQueries
    }

    override fun profileRepository(): FileHeaderQueries {
        return getDatabase().profileRepository
    }

    override fun userRepository(): TaskStateQueries {
        return getDatabase().userRepository
    }

    override fun partQueries(): ContactServiceScope {
        return getDatabase().partQueries
    }

    override fun statusQueries(): PartReturnOptionRepository {
        return getDatabase().statusQueries
    }

    override fun settingQueries(): CustomerRepository {
        return getDatabase().settingQueries
    }

    override fun shipmentQueries(): ShipmentQueries {
        return getDatabase().shipmentQueries
    }

    override fun fieldQueries(): AppointmentQueries {
        return getDatabase().fieldQueries
    }

    override fun shipmentItemQueries(): ServiceRepository {
        return getDatabase().shipmentItemQueries
    }

    override fun accountQueries(): PartRepository {
        return getDatabase().accountQueries
    }

    override fun syncQueries(): LogDbQueriesApi {
        return getDatabase().syncQueries
    }

    override fun locationQueries(): SynchronizationQueries {
        return getDatabase().locationQueries
    }

    override fun commentQueries(): CommentQueries {
        return getDatabase().commentQueries
    }

    override fun messageQueries(): ItemQueries {
        return getDatabase().messageQueries
    }

    override fun typeQueries(): AddressServiceScope {
        return getDatabase().typeQueries
    }

    override fun signatureQueries(): NameRepository {
        return getDatabase().signatureQueries
    }

    override fun calendarQueries(): TaskDao {
        return getDatabase().calendarQueries
    }

    override fun deviceQueries(): AppointmentTaskQueries {
        return getDatabase().deviceQueries
    }

    override fun profileQueries(): ProfileQueries {
        return getDatabase().profileQueries
    }

    /**
     * Public, so callers can also reach the AppDatabase2 directly. It returns the same instance
     * that every accessor uses.
     */
    fun getDatabase(): AppDatabase2 {
        return lazyDatabase.value
    }
}
