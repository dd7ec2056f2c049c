/*
 * Names the categories a log record can belong to.
 */
package app.core.entity

enum class LogCategory {
    Health,
    LifeCycle,
    Domain,
    Data,
    Trace,
    Sync,
}
