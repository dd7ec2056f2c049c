/*
 * Wraps an optional callback. Invoking it does nothing when the callback is null.
 */
package app.appointment.reporting.action

class RunCallbackAction(private val callback: (() -> Unit)?) : () -> Unit {

    override fun invoke() {
        callback?.invoke()
    }
}
