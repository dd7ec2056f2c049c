/*
 * Fills an Epoxy controller with the settings screen models: one row per tab, then a button, the
 * privacy policy link, an information text and finally any device information rows. Models appear
 * in the order they are added, not in id order.
 */
package app.settings

import app.settings.item.ButtonItemViewModel
import app.settings.item.InfoItemViewModel
import app.settings.item.InformationTextItemViewModel
import app.settings.item.PrivacyPolicyItemViewModel
import app.settings.item.SettingsTabsViewModel
import com.airbnb.epoxy.EpoxyController as n
import com.evteren.settings.ui.settings.SettingsFragment
import com.evteren.settings.ui.settings.SettingsState

class SettingsControllerBuilder(private val fragment: SettingsFragment) :
    Function2<n, SettingsState, Unit> {

    override fun invoke(controller: n, state: SettingsState) {
        // Tab models take their list index as id, so a single tab gets id 0; clicks go to the
        // fragment through TabClickListener.
        state.tabs.forEachIndexed { index, tabItem ->
            SettingsTabsViewModel()
                .id(index)
                .setTabItem(tabItem)
                .setOnTabClick(TabClickListener(fragment))
                .also(controller::add)
        }

        // Fixed items use the hard-coded ids 1, 4 and 2, added in that order.
        ButtonItemViewModel()
            .id(1)
            .setButtonClickListener(DefaultClickListener.instance)
            .also(controller::add)

        PrivacyPolicyItemViewModel()
            .id(4)
            .setHyperlinkClickListener(SettingsPrivacyClickListener(fragment))
            .also(controller::add)

        InformationTextItemViewModel()
            .id(2)
            .also(controller::add)

        // Device information rows start after the fixed items
        state.deviceInformation()?.forEachIndexed { index, devInfo ->
            InfoItemViewModel()
                .id(index + 5)
                .setLabelText(fragment.requireContext().getText(devInfo.label))
                .setDetailText(devInfo.information)
                .also(controller::add)
        }
    }
}
