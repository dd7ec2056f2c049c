/*
 * Reads one fixed array slot each time it is invoked.
 */
package app.path.access

class ArrayElementSupplier(private val array: Array<Any?>, private val index: Int): () -> Any? {
    override fun invoke(): Any? = array[index]
}
