/*
 * Builds a dial intent from a phone number in a tel: URI and starts it from the given fragment, so
 * the dialer opens with the number filled in.
 */
package app.appointment.reporting.action

import android.content.Intent
import android.net.Uri
import app.common.util.BaseFragment2

class DialPhoneAction(private val launcher: BaseFragment2) : (String) ->Unit {

    override fun invoke(phone: String) {
        val callIntent =
            Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
        launcher.startActivity(callIntent)
    }
}
