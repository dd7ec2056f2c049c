package com.evteren.commonDomain.error

/**
 * Base class of FSA application exceptions.
 */
abstract class FsaException : Exception() {
    /**
     * Lets callers reach the underlying cause, or null when none was captured.
     */
    abstract val originalException: Throwable?
}
