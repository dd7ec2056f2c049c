package com.evteren.commonDomain.error

/**
 * Adds its exception-to-error mappings to [ErrorRegistry]; the app's start calls [register] on
 * every handler Koin holds.
 */
interface ErrorHandler {
    fun register()
}
