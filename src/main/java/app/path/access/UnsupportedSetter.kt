/*
 * Used where a field can be neither written directly nor set through a setter. Any assignment
 * throws UnsupportedOperationException naming the field and target.
 */
package app.path.access

class UnsupportedSetter(private val field: String, private val target: Any?): (Any?) -> Unit {
    override fun invoke(newValue: Any?) {
        throw UnsupportedOperationException(
            "Unsupported assignment for field '$field' in object '$target' - Field is not " +
                "accessible and has no setter method"
        )
    }
}
