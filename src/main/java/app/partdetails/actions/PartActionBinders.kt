/*
 * Maps each possible part action to a function that prepares a button for it. NONE hides the
 * button; the other four show it and set its label from a string resource, so callers look up an
 * action and invoke the result with the button and a Context.
 */
package app.partdetails.actions

import android.content.Context
import android.widget.Button
import app.ui.extensions.setVisibleOrGone
import com.evteren.commonDomain.entity.parts.PartPossibleActions
import com.evteren.fieldserviceapp.R

object PartActionBinders {
    /**
     * A lookup with get returns null for any action not listed here, so callers must handle a
     * missing binder themselves.
     */
    val actionBinders = mapOf<PartPossibleActions, (Button, Context) -> Unit>(
        PartPossibleActions.NONE to { button, _ ->
            button.setVisibleOrGone(false)
        },
        PartPossibleActions.RECEIVE to { button, context ->
            button.setVisibleOrGone(true)
            button.text = context.getString(R.string.part_details_item_buttons_text_received)
        },
        PartPossibleActions.NOT_RECEIVE to { button, context ->
            button.setVisibleOrGone(true)
            button.text = context.getString(R.string.part_details_item_buttons_text_not_received)
        },
        PartPossibleActions.ADD_USAGE_INFO to { button, context ->
            button.setVisibleOrGone(true)
            // Uses the same show-and-label steps as the other visible actions; only the string
            // resource differs.
            button.text =
                context.getString(R.string.part_details_item_buttons_text_add_usage_information)
        },
        PartPossibleActions.RETURN_PART to { button, context ->
            button.setVisibleOrGone(true)
            button.text = context.getString(R.string.part_details_item_buttons_text_return_part)
        },
    )
}
