/*
 * Declares the logging interface every Tree implements: verbose, debug, info, warn, error and wtf,
 * plus access to a per-thread tag store.
 */
package app.core.entity

interface Tree {

    fun verbose(
        message: String?,
        vararg args: Any?
    )

    fun debug(
        message: String?,
        vararg args: Any?
    )

    fun info(
        message: String?,
        vararg args: Any?
    )

    fun warn( throwable: Throwable?)

    fun error(
        throwable: Throwable?,
        message: String?,
        vararg args: Any?
    )

    fun wtf(throwable: Throwable?)

    /**
     * Get the thread local instance for storage
     */
    fun getLocalTag(): ThreadLocal<String>

    /**
     * d and i are shorthands that forward their arguments to debug and info.
     */
    fun d(message: String?, vararg args: Any?) = debug(message, *args)

    fun i(message: String?, vararg args: Any?) = info(message, *args)

}
