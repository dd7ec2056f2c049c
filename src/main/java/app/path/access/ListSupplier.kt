/*
 * Returns the same list it was built with on every call.
 */
package app.path.access

class ListSupplier(private val list: List<Any?>): () -> Any? {
    override fun invoke(): Any? = list
}
