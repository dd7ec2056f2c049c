/*
 * Shows parts in three tabs (shipping, received, returned), each backed by its own fragment
 * created through setupTabs. onCreateView looks up every required view and builds the binding by
 * hand, and onDestroyView releases it. Text typed in the search field is debounced and sent to the
 * view model. Each invalidate rewrites the tab titles with the list sizes from the current state.
 * Navigation events from the view model are collected while the view is alive and drive the
 * NavController.
 */
package com.evteren.featureParts.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import app.common.space
import app.layout.bindings.SearchTabPagerBinding
import app.partdetails.navigation.PartDetailsNavigator
import app.parts.ui.received.ReceivedPartsFragment
import app.returned.parts.ReturnedPartsFragment
import app.ui.extensions.debouncedTextChanges
import app.ui.tabs.TabItem
import app.ui.tabs.TabbedFragment
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.evteren.commonUi.custom.FSATabLayout
import com.evteren.commonUi.util.InputModeLifecycleHelper
import com.evteren.fieldserviceapp.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ui.shipping.ShippingPartsFragment

class PartsFragment : TabbedFragment() {

    private val viewModel: PartsViewModel by fragmentViewModel()

    /**
     * Non-null only between onCreateView and onDestroyView, so every binding!! access below is
     * valid only while the view exists.
     */
    private var binding: SearchTabPagerBinding? = null

    /**
     * Returns null when position is beyond the number of tabs, so title updates for missing tabs
     * are skipped. It throws if binding has already been cleared.
     */
    private fun tabAt(position: Int): TabLayout.Tab? {
        return binding!!.tabLayout.getTabAt(position)
    }

    /**
     * Joins the localized label, String.space and the count in parentheses, so a count of 4 ends
     * in "(4)".
     */
    private fun getTabTitle(@StringRes tabName: Int, listSize: Int): String {
        return "${getString(tabName)}${String.space}($listSize)"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.fragment_parts, container, false)
        // missingId always holds the id currently being looked up and advances after each
        // successful lookup, so the error below names the first view that was not found.
        var missingId = R.id.appbarAppointmentDetails
        val appBar = view.findViewById<AppBarLayout>(R.id.appbarAppointmentDetails)
        if (appBar != null) {
            missingId = R.id.barcodeScannerButton
            val barcodeScannerButton =
                view.findViewById<AppCompatImageButton>(R.id.barcodeScannerButton)
            if (barcodeScannerButton != null) {
                missingId = R.id.collapsingToolbarAppointmentDetails
                val collapsingToolbar =
                    view.findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbarAppointmentDetails)
                if (collapsingToolbar != null) {
                    missingId = R.id.constraintAppointmentDetails
                    val constraintLayout =
                        view.findViewById<ConstraintLayout>(R.id.constraintAppointmentDetails)
                    if (constraintLayout != null) {
                        missingId = R.id.partsViewPager
                        val viewPager = view.findViewById<ViewPager2>(R.id.partsViewPager)
                        if (viewPager != null) {
                            missingId = R.id.searchEditText
                            val searchEditText =
                                view.findViewById<AppCompatEditText>(R.id.searchEditText)
                            if (searchEditText != null) {
                                missingId = R.id.tabLayoutParts
                                val tabLayout = view.findViewById<FSATabLayout>(R.id.tabLayoutParts)
                                if (tabLayout != null) {
                                    missingId = R.id.textTitle
                                    val textTitle = view.findViewById<TextView>(R.id.textTitle)
                                    if (textTitle != null) {
                                        // The layout's root must be a ConstraintLayout; any other
                                        // root type makes this cast throw.
                                        val root = view as ConstraintLayout
                                        binding = SearchTabPagerBinding(
                                            root,
                                            appBar,
                                            barcodeScannerButton,
                                            collapsingToolbar,
                                            constraintLayout,
                                            viewPager,
                                            searchEditText,
                                            tabLayout,
                                            textTitle
                                        )
                                        return root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the numeric id into its
        // readable resource name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Called while binding still holds the ViewPager, because binding is cleared on the next
        // line.
        clearAdapterOnDetach(binding!!.viewPager)
        binding = null
    }

    /**
     * Tab positions must match the order of the list passed to setupTabs. Although its name says
     * in transit, inTransitTabSize counts returnedParts, which goes to the returned tab at
     * position 2.
     */
    override fun invalidate() {
        withState(viewModel) {
            val shippingTabSize = it.shippingParts.size
            val inTransitTabSize = it.returnedParts.size
            val receivedTabSize = it.receivedParts.size
            tabAt(INITIAL_TAB)?.text = getTabTitle(R.string.parts_tab_shipping, shippingTabSize)
            tabAt(1)?.text = getTabTitle(R.string.parts_tab_received, receivedTabSize)
            tabAt(2)?.text = getTabTitle(R.string.parts_tab_returned, inTransitTabSize)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The helper is attached to the view's lifecycle rather than the fragment's, so it follows
        // the view being created and destroyed.
        viewLifecycleOwner.lifecycle.addObserver(
            InputModeLifecycleHelper(
                requireActivity().window
            )
        )

        // Each debounced text value becomes a search call. Collection runs in viewScope.
        binding!!.searchInput.debouncedTextChanges()
            .onEach { viewModel.search(it) }
            .launchIn(viewScope)

        // Titles start with a count of 0; invalidate replaces them once state arrives. This list's
        // order fixes the positions used by tabAt in invalidate.
        setupTabs(
            viewPager = binding!!.viewPager,
            tabLayout = binding!!.tabLayout,
            tabs = listOf(
                TabItem(
                    title = getTabTitle(R.string.parts_tab_shipping, 0),
                    fragmentInitializer = ::ShippingPartsFragment
                ),
                TabItem(
                    title = getTabTitle(R.string.parts_tab_received, 0),
                    fragmentInitializer = ::ReceivedPartsFragment
                ),
                TabItem(
                    title = getTabTitle(R.string.parts_tab_returned, 0),
                    fragmentInitializer = ::ReturnedPartsFragment
                )
            )
        )

        // Navigation events are consumed once and passed on downstream
        viewModel.eventState.onEach {
            // The type of content is checked before getContentIfNotHandled is called, so only
            // navigator events go through that call. The empty observer exists only because
            // asLiveData collects the flow while it has an active observer, which ties collection
            // to the view lifecycle.
            if (it.content is PartDetailsNavigator)
                (it.getContentIfNotHandled() as PartDetailsNavigator?)?.navigate(findNavController())
        }.asLiveData().observe(viewLifecycleOwner) { }
    }

    override fun setupObservers() {}

    companion object {
        /**
         * Position of the shipping tab, the first entry passed to setupTabs.
         */
        const val INITIAL_TAB = 0
    }
}
