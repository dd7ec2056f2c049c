/*
 * Dispatches a clicked part to an action fixed by the index given at construction, acting through
 * the fragment's view models or its navigation controller.
 */
package ui.shipping

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.evteren.commonDomain.entity.parts.Part
import com.evteren.fieldserviceapp.R

// 0: item click, 1: part received, 2: part not received
class ShippingPartsClickHandler(
    private val index: Int, private val fragment: ShippingPartsFragment
) : Function1<Part, Unit> {
    override fun invoke(part: Part) {
        // The index is checked only here, so an index outside 0 to 2 throws on the first click
        // rather than at construction.
        when (index) {
            0 -> fragment.partsViewModel.selectPart(part.id)
            1 -> fragment.shippingViewModel.sendPartReceived(part)
            2 -> NavHostFragment.findNavController(fragment)
                .navigate(R.id.goToNotReceivedFragment, Bundle().apply { putString("partId", part.id.toString()) })
            else -> throw NullPointerException()
        }
    }


}
