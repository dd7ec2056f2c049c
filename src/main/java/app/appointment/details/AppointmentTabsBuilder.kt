/*
 * Builds the tab list for the appointment details screen from a view state. Contact, tickets and
 * files tabs are always present, and a parts tab is added when the navigation flag is on. Each tab
 * pairs a localized title with a fragment factory.
 */
package app.appointment.details

import app.navigation2.NavChannels
import app.ui.tabs.TabItem
import com.evteren.appointment.stateComponent.appointment.AppointmentViewState
import com.evteren.appointment.ui.details.AppointmentDetailsFragment
import com.evteren.fieldserviceapp.R
import unnamed.FragmentFactory2

class AppointmentTabsBuilder(private val fragment: AppointmentDetailsFragment): Function1<AppointmentViewState, MutableList<TabItem>> {
    override fun invoke(viewState: AppointmentViewState): MutableList<TabItem> {
        val result = mutableListOf(
            TabItem(fragment.getString(R.string.appointment_contact), FragmentFactory2.CONTAINER_FRAGMENT),

            TabItem(fragment.getString(R.string.appointment_tickets), FragmentFactory2.LIST_FRAGMENT),

            TabItem(fragment.getString(R.string.appointment_files), FragmentFactory2.FILES_FRAGMENT),

        )

        if (NavChannels.navigationEnabled) {
            // Index 2 puts parts between tickets and files, so the order becomes contact, tickets,
            // parts, files.
            result.add(2, TabItem(fragment.getString(R.string.appointment_parts), PartsFragmentFactory(fragment, viewState)))
        }

        return result
    }
}
