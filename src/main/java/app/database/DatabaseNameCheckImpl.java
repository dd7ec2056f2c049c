/*
 * Looks up the AppDatabase in the Koin scope on each call and reports whether its database name is
 * not blank.
 */
package app.database;

import app.address.AppDatabase;
import app.bootstrap.DatabaseNameCheck;

public final class DatabaseNameCheckImpl implements DatabaseNameCheck {
    public final org.koin.core.scope.Scope scope;

    public DatabaseNameCheckImpl(org.koin.core.scope.Scope scope) {
        this.scope = scope;
    }

    @Override
    public final Boolean hasDatabaseName() {
        org.koin.core.scope.Scope this_scope = scope;
        // true ^ isBlank negates the test, so an empty name or a name of only spaces gives false.
        return true ^ kotlin.text.StringsKt.isBlank(((AppDatabase) this_scope.get(AppDatabase.class, null, null)).getDatabaseName());
    }
}
