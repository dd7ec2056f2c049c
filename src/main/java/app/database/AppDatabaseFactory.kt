/*
 * Builds the SQLDelight Android driver for AppDatabase2, taking the file name from the AppDatabase
 * in the same scope and turning on foreign keys for every connection.
 */
package app.database

import app.address.AppDatabase
import app.address.AppDatabase2
import com.squareup.sqldelight.android.AndroidSqliteDriver
import com.squareup.sqldelight.db.SqlDriver
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object AppDatabaseFactory : Function2<Scope, DefinitionParameters, SqlDriver> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): SqlDriver {
        val schema = AppDatabase2.Schema
        val context = p1.androidContext()
        // The extension is appended to the stored name, so a databaseName of "main" opens main.db.
        val databaseName = p1.get<AppDatabase>().databaseName + ".db"
        // Given the same schema as the driver, so creation and upgrades still follow it.
        val callback = ForeignKeyEnablingCallback(schema)
        return AndroidSqliteDriver(
            schema = schema,
            context = context,
            name = databaseName,
            callback = callback
        )
    }
}
