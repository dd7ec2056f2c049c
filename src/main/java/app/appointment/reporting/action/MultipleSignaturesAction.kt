/*
 * Wraps a SignatureMode callback as a no-argument action that selects MULTIPLE_SIGNATURES.
 */
package app.appointment.reporting.action

import com.evteren.commonUi.report.entity.SignatureMode

class MultipleSignaturesAction(private val callback: (SignatureMode) -> Unit) : () -> Unit {

    override fun invoke() {
        callback(SignatureMode.MULTIPLE_SIGNATURES)
    }
}
