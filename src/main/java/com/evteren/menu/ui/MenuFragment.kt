/*
 * Shows a fixed menu of four entries in an Epoxy recycler and handles the camera permission result
 * for the scanner. The entry list is built lazily once per fragment instance, and onViewCreated
 * turns each entry into a view model whose click listener receives that entry and this fragment.
 * The recycler is looked up from the current view on every access, so it can only be used while
 * the view exists; releaseViews clears it. Only permission request code 0 is acted on.
 */
package com.evteren.menu.ui

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.menu.MenuClickListener
import app.menu.PermissionConstants
import app.menu.item.MenuItemViewModel as MenuItemViewModel_
import app.menu.model.MenuItem as MenuItemData
import app.common.util.BaseFragment2
import app.ui.extensions.getStringById
import permissions.dispatcher.PermissionUtils
import com.airbnb.epoxy.EpoxyRecyclerView
import com.evteren.fieldserviceapp.R

class MenuFragment : BaseFragment2() {

    /**
     * Built on first access and kept for the fragment's lifetime; the order here is the display
     * order and also fixes each model id.
     */
    private val menuItems by lazy {
        listOf(
            MenuItemData(
                labelResId = R.string.menu_profile,
                iconResId = R.drawable.ic_profile
            ),
            MenuItemData(
                labelResId = R.string.menu_settings,
                iconResId = R.drawable.ic_settings
            ),
            MenuItemData(
                labelResId = R.string.menu_onboarding,
                iconResId = R.drawable.ic_help
            ),
            MenuItemData(
                labelResId = R.string.menu_synchronization,
                iconResId = R.drawable.ic_sync
            )
        )
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The superclass result is ignored; this fragment always returns its own inflated layout.
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_menu, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        epoxyRecycler.withModels {
            // Model ids are list indexes, so settings gets id 1; inserting or reordering entries
            // shifts the ids of later ones.
            menuItems.forEachIndexed { index, menuItem ->
                add(
                    MenuItemViewModel_()
                        .id(index)
                        .text(menuItem.labelResId)
                        .image(menuItem.iconResId)
                        .itemClickListener(MenuClickListener(menuItem, this@MenuFragment))
                )
            }
        }
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Throws a NullPointerException whenever the fragment has no view, such as before onCreateView
     * returns or after the view is destroyed.
     */
    private val epoxyRecycler: EpoxyRecyclerView
        get() = view?.findViewById<EpoxyRecyclerView>(R.id.epoxyRecycler)!!

    override fun releaseViews() {
        epoxyRecycler.clear()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            // Camera permission request for the scanner
            0 -> {
                if (PermissionUtils.verifyPermissions(*grantResults)) {
                    findNavController().navigate(Uri.parse("fieldcode://scanner"))
                } else {
                    // After a denial, having no rationale to show means further prompts are
                    // blocked, so a different message is shown than for a plain denial.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PermissionConstants.CAMERA_PERMISSIONS)) {
                        showSnackbar(
                            view?.findViewById<View>(R.id.container)!!,
                            getStringById(R.string.permission_scanner_never_ask_again)
                        )
                    } else {
                        showSnackbar(
                            view?.findViewById<View>(R.id.container)!!,
                            getStringById(R.string.permission_scanner_denied)
                        )
                    }
                }
            }
        }
    }
}
