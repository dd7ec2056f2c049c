/*
 * Wraps a SignatureMode callback as a no-argument action that selects ONE_SIGNATURE.
 */
package app.appointment.reporting.action

import com.evteren.commonUi.report.entity.SignatureMode

class OneSignatureAction(private val callback: (SignatureMode) -> Unit) : () -> Unit {

    override fun invoke() {
        callback(SignatureMode.ONE_SIGNATURE)
    }
}
