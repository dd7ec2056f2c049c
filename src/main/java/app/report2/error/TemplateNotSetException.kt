package app.report2.error

/**
 * Thrown when a report session is used before the report template (ContainerDuplicator) has been set.
 */
object TemplateNotSetException : IllegalStateException("TemplateNotSetException")
