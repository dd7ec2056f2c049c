package com.evteren.login.ui.changelog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.epoxy.createEpoxyController
import app.changelog.ChangelogAppointmentsClickListener
import app.changelog.ChangelogControllerBuilder
import app.common.util.BaseFragment2
import com.airbnb.epoxy.EpoxyController
import com.airbnb.mvrx.fragmentViewModel
import com.evteren.fieldserviceapp.R
import kotlinx.android.synthetic.main.fragment_changelog.*
import kotlinx.android.synthetic.main.fragment_changelog.view.*

class ChangelogFragment : BaseFragment2() {

    private val viewModel: ChangelogViewModel by fragmentViewModel()

    // Created on first use, after the fragment is attached and the view model delegate can
    // resolve; one controller is reused for the fragment's lifetime.
    private val controller: EpoxyController by lazy {
        createEpoxyController(viewModel, ChangelogControllerBuilder.instance)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_changelog, container, false)
        view.recyclerChangelogs.setController(controller)
        view.buttonDismiss.setOnClickListener(ChangelogAppointmentsClickListener(this))
        return view
    }

    override fun R() {
        super.R()
        // The synthetic recyclerChangelogs lookup needs the view that onCreateView returned, so
        // this cannot run before the view exists.
        setupRecyclerView(recyclerChangelogs)
    }

    override fun onSetUp() {}

    override fun f() {
        recyclerChangelogs.x0()
    }

    override fun onBackPressed(): Boolean = false
}
