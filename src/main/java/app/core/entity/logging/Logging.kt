package app.core.entity.logging

import app.core.entity.AppLogger
import app.core.entity.LogCategory

/**
 * Logs through [AppLogger]; the category travels with the other arguments to the trees.
 */
fun verbose(message: String?, vararg args: Any?, category: LogCategory) =
    AppLogger.verbose(message, *args, category)

fun info(message: String?, vararg args: Any?, category: LogCategory) =
    AppLogger.info(message, *args, category)
