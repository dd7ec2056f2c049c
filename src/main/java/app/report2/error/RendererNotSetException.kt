package app.report2.error

/**
 * Thrown when a report session is used before the container visibility (ContainerVisibility) has been set.
 */
object RendererNotSetException : IllegalStateException("RendererNotSetException")
