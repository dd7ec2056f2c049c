/*
 * Fixed, ordered list of five not-received reasons, each holding a string resource id rather than
 * text.
 */
package app.belsaza.ui

import com.evteren.fieldserviceapp.R

object NotReceivedReasons {
    val reasons = listOf(
        ReasonItem(R.string.reason_not_delivered),
        ReasonItem(R.string.reason_not_needed),
        ReasonItem(R.string.reason_wrong_part),
        ReasonItem(R.string.reason_pudo_closed),
        ReasonItem(R.string.reason_other),
    )
}
