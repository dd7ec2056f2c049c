/*
 * Shows a changelog list: onCreateView inflates fragment_changelog, gives its recycler a
 * controller built from the view model by ChangelogControllerBuilder, and wires the dismiss button
 * to ChangelogAppointmentsClickListener. setUpViews and releaseViews look the recycler up again in
 * the returned view, so both need onCreateView to have run first.
 */
package com.evteren.login.ui.changelog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.createEpoxyController
import app.changelog.ChangelogAppointmentsClickListener
import app.changelog.ChangelogControllerBuilder
import app.common.util.BaseFragment2
import com.airbnb.epoxy.EpoxyController
import com.airbnb.mvrx.fragmentViewModel
import com.evteren.fieldserviceapp.R
import com.airbnb.epoxy.EpoxyRecyclerView

class ChangelogFragment : BaseFragment2() {

    private val viewModel: ChangelogViewModel by fragmentViewModel()

    /**
     * Built on first access, which is the setController call in onCreateView, and that access also
     * resolves the view model.
     */
    private val controller: EpoxyController by lazy {
        createEpoxyController(this, viewModel, ChangelogControllerBuilder)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        val view = inflater.inflate(R.layout.fragment_changelog, container, false)
        view.findViewById<EpoxyRecyclerView>(R.id.recyclerChangelogs).setController(controller)
        view.findViewById<View>(R.id.buttonDismiss).setOnClickListener(ChangelogAppointmentsClickListener(this))
        return view
    }

    override fun setUpViews() {
        super.setUpViews()
        // The recyclerChangelogs lookup needs the view that onCreateView returned, so
        // this cannot run before the view exists.
        setupRecyclerView(requireView().findViewById(R.id.recyclerChangelogs))
    }

    override fun onSetUp() {}

    override fun releaseViews() {
        // requireView throws when the fragment's view is null, so this must run while the view
        // still exists.
        requireView().findViewById<EpoxyRecyclerView>(R.id.recyclerChangelogs).clear()
    }

    override fun onBackPressed(): Boolean = false
}
