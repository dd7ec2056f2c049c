/*
 * Custom ConstraintLayout that inflates the part details bottom button layout and exposes its two
 * buttons through a ButtonPairBinding. The action callbacks and partConfiguration are plain
 * settable fields that outside code fills in; nothing in this class reads them or wires them to
 * the buttons.
 */
package app.partdetails.actions

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import app.layout.bindings.ButtonPairBinding
import com.evteren.commonDomain.entity.parts.PartConfiguration
import com.evteren.commonDomain.entity.parts.PartPossibleActions
import com.evteren.fieldserviceapp.R

class PartBottomButtonsView(context: Context) : ConstraintLayout(context, null, 0) {

    /**
     * Both callbacks start as null and are never invoked by this class, so setting them has no
     * effect unless other code calls them.
     */
    var onPrimaryAction: ((PartPossibleActions) -> Unit)? = null
    var onSecondaryAction: ((PartPossibleActions) -> Unit)? = null
    val binding: ButtonPairBinding

    var partConfiguration: PartConfiguration? = null



    init {
        // Inflating with attachToRoot false and then calling addView gives the layout its params
        // from this parent while still adding it as a child.
        val rootView = LayoutInflater.from(context)
            .inflate(R.layout.item_part_details_bottom_buttons, this, false)
        this.addView(rootView)
        // Both buttons are required; a missing one fails with its resource name
        val primaryButton = rootView.findViewById<AppCompatButton>(R.id.buttonPrimaryAction)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(R.id.buttonPrimaryAction)
            )
        val secondaryButton = rootView.findViewById<AppCompatButton>(R.id.buttonSecondaryAction)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(R.id.buttonSecondaryAction)
            )
        // The cast throws ClassCastException if the inflated layout's root is not a
        // ConstraintLayout.
        binding = ButtonPairBinding(rootView as ConstraintLayout, primaryButton, secondaryButton)
    }

}
