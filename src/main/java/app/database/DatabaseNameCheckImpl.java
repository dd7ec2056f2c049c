package app.database;

import app.address.AppDatabase;
import app.bootstrap.DatabaseNameCheck;

public final class DatabaseNameCheckImpl implements DatabaseNameCheck {
    public final v0.a.c.n.a scope;

    public DatabaseNameCheckImpl(v0.a.c.n.a scope) {
        this.scope = scope;
    }

    /**
     * AppDatabase is resolved from the scope on every call; the boxed result is never null.
     */
    @Override
    public final Boolean hasDatabaseName() {
        v0.a.c.n.a this_scope = scope;
        return true ^ e.k0.l.o(((AppDatabase) this_scope.a(e.f0.c.x.a(AppDatabase.class), null, null)).getDatabaseName());
    }
}
