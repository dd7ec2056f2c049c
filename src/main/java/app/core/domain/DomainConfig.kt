package app.core.domain

/**
 * The domain configuration value that screens may read; null until something sets it.
 */
object DomainConfig {
    var currentValue: String? = null
}
