/*
 * Returns the single value it was built with on every call.
 */
package app.path.access

class ValueSupplier(private val value: Any?): () -> Any? {
    override fun invoke(): Any? = value
}
