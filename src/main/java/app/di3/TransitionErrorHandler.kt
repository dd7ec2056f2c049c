package app.di3

import com.evteren.commonDomain.error.ErrorHandler
import com.evteren.commonDomain.error.ErrorRegistry
import com.squareup.moshi.JsonDataException

/**
 * Error handler kept as a single shared instance.
 */
object TransitionErrorHandler : ErrorHandler {

    /**
     * Registers ValidationErrorFactory in the shared ErrorRegistry, keyed by the Kotlin class of
     * JsonDataException.
     */
    override fun register() {
        ErrorRegistry.registerErrorHandler(JsonDataException::class, ValidationErrorFactory)
    }
}
