/*
 * Builds a location-permission dialog in bottom style whose open-settings action runs
 * OpenLocationSettingsAction for the fragment, then ties the dialog to the fragment's view
 * lifecycle.
 */
package app.appointment.map.listeners

import app.appointment.reporting.action.OpenLocationSettingsAction
import app.common.util.applyBottomDialogStyle
import app.common.util.attachLifecycle
import app.ui.appointment.dialog.LocationPermissionDialog
import com.evteren.appointment.ui.map.MapFragment
import com.evteren.fieldserviceapp.R

/**
 * Lambda class that shows the location permission dialog
 */
class ShowLocationDialog(val fragment: MapFragment) : () -> Unit{
    override fun invoke() {
        // requireContext throws IllegalStateException when the fragment is not attached, so invoke
        // only while it is attached.
        val context = fragment.requireContext()
        val locationDialog =
            LocationPermissionDialog(
                context,
                R.style.FsaDialog,
                onOpenSettingsListener = OpenLocationSettingsAction(
                    fragment
                )
            )
        locationDialog.applyBottomDialogStyle()
        locationDialog.attachLifecycle(fragment.viewLifecycleOwner.lifecycle)
    }
}
