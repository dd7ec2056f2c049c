package app.reporting.dao

import b.k.b.i.d

class ReportingDbHelper(schema: b.k.b.j.c.a) : d.a(schema) {
    // Enables foreign key constraints whenever the database is opened
    override fun e(db: n0.v.a.b_2) {
        // The cast throws ClassCastException if the database passed in is of any other type.
        val dbCasted = db as n0.v.a.f.a
        dbCasted.h.execSQL("PRAGMA foreign_keys=ON;")
    }
}
