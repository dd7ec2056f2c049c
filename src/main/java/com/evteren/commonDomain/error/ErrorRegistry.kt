/*
 * Turns any Throwable into an FsaError by looking up a handler registered under the exception's
 * simple class name. The companion fills a shared map when it is first used, and
 * handleErrorOrThrow is the entry point. Each ErrorRegistry holds one mapper and a throwable slot,
 * which is filled and then read under a lock on that registry. Exceptions with no handler are
 * logged and rethrown.
 */
package com.evteren.commonDomain.error

import app.core.entity.AppLogger
import app.core.entity.LogCategory
import java.io.FileNotFoundException
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.IllegalFormatConversionException
import javax.net.ssl.SSLException
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException
import kotlin.reflect.KClass

/**
 * The private constructor means instances are only created through registerErrorHandler, one per
 * exception simple name.
 */
class ErrorRegistry<T : Throwable> private constructor(
    private val errorType: KClass<T>,
    private val mapper: (T) -> FsaError
) {

    /**
     * Holds only the most recent throwable. toFsaError before any setThrowable call throws,
     * because the lateinit property is still unset.
     */
    private lateinit var throwable: T

    fun setThrowable(throwable: Throwable) {
        // The cast to T is erased, so nothing is checked here. The simple-name lookup in
        // handleErrorOrThrow is what pairs a throwable with this mapper.
        this.throwable = throwable as T
    }

    fun toFsaError(): FsaError {
        return mapper(throwable)
    }

    companion object {
        // Handlers are keyed by the simple class name of the exception, so subclasses are not matched
        private val errorHandlers = mutableMapOf<String, ErrorRegistry<*>>()
        /**
         * A duplicate simple name here would throw from registerErrorHandler and make the whole
         * companion fail to initialise.
         */
        init {
            registerErrorHandler(FsaApiException::class) {
                it.toFsaError()
            }
            registerErrorHandler(IllegalFormatConversionException::class) {
                FsaError.IllegalFormatConversion()
            }
            registerErrorHandler(NegativeArraySizeException::class) {
                FsaError.WriteFileException()
            }
            registerErrorHandler(FileNotFoundException::class) {
                FsaError.FileNotFound()
            }
            registerErrorHandler(FsaError.FileAlreadyAttached::class) {
                it
            }
            registerErrorHandler(NullPointerException::class){
                it.toFsaError()
            }
            registerErrorHandler(StateMachineException.TransitionException::class){
                it.toFsaError()
            }
            registerErrorHandler(FsaError.MultipleTenants::class) {
                it
            }
            registerErrorHandler(FsaError.Unknown::class) {
                it
            }
            registerErrorHandler(FsaError::class) {
                it
            }
            registerErrorHandler(FsaError.SynchronizationFailed::class){
                it
            }
            registerErrorHandler(FsaError.DocumentSizeOverLimit::class){
                it
            }
            registerErrorHandler(FsaError.ImageSizeOverLimit::class){
                it
            }
            registerErrorHandler(FsaError.MissingUsageInfo::class){
                it
            }
            registerErrorHandler(FsaError.MissingReturnInfo::class){
                it
            }
            registerErrorHandler(FsaError.UnconfirmedParts::class){
              it
            }
            // Only an exception whose class is named exactly IOException lands here.
            // FileNotFoundException has its own entry above.
            registerErrorHandler(IOException::class){
                it.toFsaError()
            }
            registerErrorHandler(UnknownHostException::class) {
                FsaError.ServerUnavailable()
            }
            registerErrorHandler(ConnectException::class) {
                FsaError.ConnectionRefused()
            }
            registerErrorHandler(SSLPeerUnverifiedException::class){
                it.toFsaError()
            }
            registerErrorHandler(SocketException::class) {
                FsaError.ServerUnavailable()
            }
            registerErrorHandler(SocketTimeoutException::class) {
                FsaError.ServerUnavailable()
            }
            registerErrorHandler(SSLHandshakeException::class) {
                FsaError.ServerUnavailable()
            }
            registerErrorHandler(SSLException::class) {
                FsaError.ServerUnavailable()
            }
            registerErrorHandler(IllegalArgumentException::class) {
                FsaError.ServerUnavailable()
            }
        }

        /**
         * For example, a java.net.ConnectException looks up the key "ConnectException" and yields
         * ConnectionRefused. A subclass with its own unregistered name gets no handler.
         */
        fun handleErrorOrThrow(throwable:Throwable) : FsaError {
            val errorRegistry = errorHandlers[throwable::class.simpleName] as? ErrorRegistry<Throwable>
                ?: return run {
                    AppLogger.forest.errorFromThrowable(throwable, LogCategory.Health)
                    throw throwable
                }
            // The slot is shared per handler, so the lock keeps set-then-map atomic. Without it,
            // another thread could overwrite the throwable between the two calls.
            val error = synchronized(errorRegistry) {
                errorRegistry.setThrowable(throwable)
                errorRegistry.toFsaError()
            }
            // Every mapped error is logged here, including FsaErrors that pass through unchanged.
            AppLogger.forest.wtf(error)
            return error
        }

        /**
         * The map is not synchronized, so registrations are only serialized while they run inside
         * the companion init.
         */
        fun <T: Throwable> registerErrorHandler(errorType: KClass<T>, mapper: (T) -> FsaError) {
            val errorRegistry = ErrorRegistry(errorType, mapper)
            // Anonymous and local classes have a null simpleName, so they cannot be registered.
            val errorName = errorRegistry.errorType.simpleName ?: error("SimpleName is null")
            if (errorHandlers.containsKey(errorName)) {
                error("Error handler for $errorName already registered")
            }
            errorHandlers[errorName] = errorRegistry
        }
    }
}
