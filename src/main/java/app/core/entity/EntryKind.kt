package app.core.entity

/**
 * Kind of a log entry; value is its level number as sent to the log server.
 */
enum class EntryKind(val value: Int) {
    VERBOSE(2),
    DEBUG(3),
    INFO(4),
    WARN(5),
    ERROR(6),
    FATAL(7),
}
