/*
 * Fragment that lists settings in an Epoxy recycler driven by SettingsViewModel state. onCreate
 * enables the settings DI module before the base class runs. onCreateView inflates the layout and
 * attaches the controller, bindUi binds the same recycler, and each invalidate asks the controller
 * to rebuild its models.
 */
package com.evteren.settings.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.util.BaseFragment2
import app.ui.createEpoxyController
import app.settings.SettingsControllerBuilder
import app.settings.di.SettingsDiModuleProvider
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.mvrx.fragmentViewModel
import com.evteren.fieldserviceapp.R

class SettingsFragment : BaseFragment2() {

    private val viewModel: SettingsViewModel by fragmentViewModel()

    /**
     * Lazy, so the controller and its SettingsControllerBuilder are created on first use in
     * onCreateView, not when the fragment is constructed.
     */
    private val epoxyController by lazy {
        createEpoxyController(viewModel, SettingsControllerBuilder(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        SettingsDiModuleProvider.enable()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        val view = inflater.inflate(R.layout.settings_fragment, container, false)
        view.findViewById<EpoxyRecyclerView>(R.id.recyclerMainSettings).setController(epoxyController)

        return view
    }

    override fun bindUi() {
        super.bindUi()

        // Requires onCreateView to have returned a view containing recyclerMainSettings; otherwise
        // the !! operator throws NullPointerException.
        val recyclerView = view?.findViewById<RecyclerView>(R.id.recyclerMainSettings)!!

        bindRecyclerView(recyclerView)
    }

    override fun observeViewModel() {
    }

    /**
     * Holds the view that SettingsRefreshAction redraws.
     */
    class RefreshOwner(val target: Any)

    /**
     * Each state change rebuilds the Epoxy models from the current state.
     */
    override fun invalidate() {
        epoxyController.requestModelBuild()
    }
}
