/*
 * Reads and writes the CountryConfigurationDb table through a SqlDriver for ProfileQueries.
 * selectById returns a lazy Query that runs its SELECT when executed and maps rows through
 * ConfigurationCursorMapper and ConfigurationMapper. insert writes a row and then notifies the
 * queries registered in configurationListeners so they re-run. Both paths encode the UUID to a
 * string with the same configurationIdAdapter, so stored and searched ids compare equal.
 */
package app.db.queries2

import app.address.ProfileQueries
import app.address.CountryConfigurationDb
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

class CountryConfigurationQueries(
    val database: AppDatabase,
    private val driver: SqlDriver,
) : TransacterImpl(driver),
    ProfileQueries {
    /**
     * Each Query made by selectById registers here, and insert notifies this list.
     */
    internal val configurationListeners = CopyOnWriteArrayList<Query<*>>()

    override fun selectById(configurationId: UUID): Query<CountryConfigurationDb> {
        return ConfigurationQuery(configurationId) { cursor ->
            ConfigurationCursorMapper(ConfigurationMapper(), this).invoke(cursor)
        }
    }

    override fun insert(
        configurationId: UUID,
        country: String,
        language: String,
        timezone: String,
        locale: String,
        variant: String?,
    ) {
        // With INSERT OR REPLACE, a row that clashes on a unique key is replaced instead of
        // failing. The number identifies the statement for the driver and for notifyQueries.
        driver.execute(1929382244, """INSERT OR REPLACE INTO CountryConfigurationDb (
    configurationId,
    country,
    language,
    timezone,
    locale,
    variant
)VALUES(?,?,?,?,?,?)""", 6) {
            bindString(1, database.countryConfigurationAdapter.configurationIdAdapter.encode(configurationId))
            bindString(2, country)
            bindString(3, language)
            bindString(4, timezone)
            bindString(5, locale)
            bindString(6, variant)
        }
        // The list is read through database.countryConfigurationQueries, so the listeners notified
        // are those of the instance that database holds.
        notifyQueries(1929382244) {
            database.countryConfigurationQueries.configurationListeners
        }
    }

    /**
     * Re-runs after every insert, whatever id was written.
     */
    private inner class ConfigurationQuery<out T : Any>(
        private val configurationId: UUID,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(configurationListeners, mapper) {
        /**
         * Runs the SELECT anew on each execution. Bind indexes start at 1.
         */
        override fun execute(): SqlCursor {
            return driver.executeQuery(1375778072, """SELECT * FROM CountryConfigurationDb WHERE CountryConfigurationDb.configurationId = ?""", 1) {
                bindString(1, database.countryConfigurationAdapter.configurationIdAdapter.encode(configurationId))
            }
        }

        override fun toString(): String = "CountryConfigurationDb.sq:selectConfigurationById"
    }
}
