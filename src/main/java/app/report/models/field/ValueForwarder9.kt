package app.report.models.field

/**
 * Receives function variable to forward in the constructor.
 */
class ValueForwarder9(private val listener : (containerID : String, value : Any?) -> Unit) : (String, Any?) -> Unit {
    /**
     * Adds no behavior; both arguments reach the listener unchanged.
     */
    override fun invoke(containerID: String, value: Any?) {
        listener(containerID, value)
    }
}
