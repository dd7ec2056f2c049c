/*
 * Defines a sealed family of error values, each carrying an optional originalException cause; most
 * are data classes, so two errors with equal fields compare equal. TokenError and ValidationError
 * are open parents, so a check such as `is TokenError` matches TokenNotFound, RefreshTokenExpired
 * and InvalidRefreshToken together, and `is ValidationError` matches WorkTimeCannotBeCalculated.
 * Cases with no useful payload are objects whose cause is always null.
 */
package com.evteren.commonDomain.error

sealed class FsaError : FsaException() {
    /**
     * A single shared instance; it inherits a null cause and the empty default message from
     * ValidationError.
     */
    object WorkTimeCannotBeCalculated : ValidationError()

    data class ServerError(override val originalException: Throwable? = null) : FsaError()

    data class ServerUnavailable(override val originalException: Throwable? = null) : FsaError()

    data class ConnectionRefused(override val originalException: Throwable? = null) : FsaError()

    data class IllegalFormatConversion(override val originalException: Throwable? = null) :
        FsaError()

    data class UnconfirmedParts(override val originalException: Throwable? = null) : FsaError()

    data class MissingUsageInfo(override val originalException: Throwable? = null) : FsaError()

    data class MissingReturnInfo(override val originalException: Throwable? = null) : FsaError()

    data class Unauthorized(override val originalException: Throwable? = null) : FsaError()

    data class NoEngineerData(override val originalException: Throwable? = null) : FsaError()

    data class FileNotFound(override val originalException: Throwable? = null) : FsaError()

    /**
     * Unlike its neighbours, message has no default, so every construction must pass one, even if
     * that is null.
     */
    data class FileAlreadyAttached(
        override val originalException: Throwable? = null,
        override val message: String?
    ) : FsaError()

    data class FileUploadFailed(override val originalException: Throwable? = null) : FsaError()

    data class FileDownloadFailed(override val originalException: Throwable? = null) : FsaError()

    data class DocumentSizeOverLimit(override val originalException: Throwable? = null) : FsaError()

    /**
     * imageUri falls back to an empty string when the caller gives none.
     */
    data class ImageSizeOverLimit(
        override val originalException: Throwable? = null,
        val imageUri: String = ""
    ) : FsaError()

    data class NoBody(override val originalException: Throwable? = null) : FsaError()
    data class MultipleTenants(override val originalException: Throwable? = null) : FsaError()

    /**
     * The three token subclasses override originalException themselves and leave this
     * constructor's argument at its null default.
     */
    open class TokenError(override val originalException: Throwable? = null) : FsaError()

    data class TokenNotFound(override val originalException: Throwable? = null) : TokenError()

    data class RefreshTokenExpired(override val originalException: Throwable? = null) : TokenError()

    data class InvalidRefreshToken(override val originalException: Throwable? = null) :
        TokenError()

    data class DataBaseNameNotFound(override val originalException: Throwable? = null) :
        FsaError()

    data class Unknown(override val originalException: Throwable? = null) : FsaError()

    data class EntityNotFound(override val originalException: Throwable? = null) : FsaError()

    data class WriteFileException(override val originalException: Throwable? = null) : FsaError()

    /**
     * message is non-null here, defaulting to an empty string, while FileAlreadyAttached allows
     * null.
     */
    open class ValidationError(
        override val originalException: Throwable? = null,
        override val message: String = ""
    ) : FsaError()

    /**
     * Typed Nothing?, so the cause can only ever be null.
     */
    object LocationNotEnabled : FsaError() {
        override val originalException: Nothing? = null
    }

    /**
     * fromState and event are plain strings naming the rejected transition; both are required.
     */
    data class InvalidTransitionException(
        override val originalException: Throwable? = null,
        val fromState: String,
        val event: String,
        override val message: String = ""
    ) : FsaError()

    data class LocalUserConfigurationNotFound(override val originalException: Throwable? = null) :
        FsaError()

    data class MultipleAppointmentsInReporting(override val originalException: Throwable? = null) :
        FsaError()

    object AnotherAppointmentInProgress : FsaError() {
        override val originalException: Nothing? = null
    }

    /**
     * Carries only an optional cause, like most cases above.
     */
    data class SynchronizationFailed(override val originalException: Throwable? = null) : FsaError()
}
