/*
 * Wraps a fixed value as a no-argument function that returns it on every call.
 */
package app.path.access

internal class ConstantSupplier(val value: Any?) : () -> Any? {
    override fun invoke(): Any? = value
}
