/*
 * Keeps the schema's create and upgrade steps and enables SQLite foreign keys, which are off by
 * default, on every connection before those steps run.
 */
package app.database

import androidx.sqlite.db.SupportSQLiteDatabase
import com.squareup.sqldelight.android.AndroidSqliteDriver
import com.squareup.sqldelight.db.SqlDriver

class ForeignKeyEnablingCallback(schema: SqlDriver.Schema) : AndroidSqliteDriver.Callback(schema) {
    override fun onConfigure(db: SupportSQLiteDatabase) {
        db.execSQL("PRAGMA foreign_keys=ON;")
    }
}
