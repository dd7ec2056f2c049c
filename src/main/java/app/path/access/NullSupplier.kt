/*
 * A single shared no-argument function that always returns null.
 */
package app.path.access

internal object NullSupplier : () -> Any? {
    override fun invoke(): Any? = null
}
