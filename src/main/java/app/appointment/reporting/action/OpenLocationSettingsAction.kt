/*
 * No-argument action that opens the system location source settings screen, started from the given
 * fragment.
 */
package app.appointment.reporting.action

import android.content.Intent
import app.common.util.BaseFragment2

class OpenLocationSettingsAction(private val launcher: BaseFragment2) : () -> Unit {

    override fun invoke() {
        launcher.startActivity(Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }
}
