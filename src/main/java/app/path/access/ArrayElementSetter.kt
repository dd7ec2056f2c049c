/*
 * Writes a value into one fixed array slot each time it is invoked.
 */
package app.path.access

class ArrayElementSetter(private val array: Array<Any?>, private val index: Int): (Any?) -> Unit {
    override fun invoke(value: Any?) {
        array[index] = value
    }

}
