package app.failure

/**
 * Every nested subclass shown calls the no-argument constructor, so its cause is always null
 * whatever throwable it receives.
 */
sealed class AppException(e: Throwable? = null) : Exception(e) {

    // The throwable argument is accepted but not passed on as the cause.
    open class WrappedFailure(throwable: Throwable? = null) : AppException()

    /**
     * As with WrappedFailure, the throwable argument is accepted but not passed on as the cause.
     */
    open class FallbackFailure(throwable: Throwable? = null) : AppException()

    /**
     * The throwable argument is accepted but not passed on as the cause.
     */
    open class ServerFailure(throwable: Throwable? = null) : AppException()

    // The throwable is only kept as a property; it is not passed on as the cause.
    data class NoValueWrapper(val throwable: Throwable? = null) : WrappedFailure()

    data class ValueWrapperAlreadyExists(val throwable: Throwable? = null) : WrappedFailure()

    data class NotFound(val throwable: Throwable? = null) : AppException()

    data class GroupIsNotDuplicatableError(val throwable: Throwable? = null) : AppException()
}
