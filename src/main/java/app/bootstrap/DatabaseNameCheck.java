/*
 * A single query for whether a database name is available.
 */
package app.bootstrap;

public interface DatabaseNameCheck {
    Boolean hasDatabaseName();
}
