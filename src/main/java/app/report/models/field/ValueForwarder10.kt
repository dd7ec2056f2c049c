package app.report.models.field

/**
 * Receives function variable to forward in the constructor.
 */
class ValueForwarder10(private val listener : (containerID : String, value : Any?) -> Unit) : (String, Any?) -> Unit {
    /**
     * Forwards every call as is, with no filtering or conversion.
     */
    override fun invoke(containerID: String, value: Any?) {
        listener(containerID, value)
    }
}
