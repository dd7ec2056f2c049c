package app.reporting.dao

import androidx.sqlite.db.SupportSQLiteDatabase
import com.squareup.sqldelight.android.AndroidSqliteDriver
import com.squareup.sqldelight.db.SqlDriver

class ReportingDbHelper(schema: SqlDriver.Schema) : AndroidSqliteDriver.Callback(schema) {
    // Enables foreign key constraints whenever the database is opened
    override fun onOpen(db: SupportSQLiteDatabase) {
        db.execSQL("PRAGMA foreign_keys=ON;")
    }
}
