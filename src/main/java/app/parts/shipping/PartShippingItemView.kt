/*
 * Inflates the part shipping item layout into this ConstraintLayout and gathers its child views
 * into a CardButtonsBinding, failing at construction if any required view is absent. The part and
 * the three click callbacks are public mutable properties set by outside code; this class only
 * stores them and never reads or invokes them. setStatusLabel restyles the binding's firstText
 * label from resource IDs and returns that label.
 */
package app.parts.shipping

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.layout.bindings.CardButtonsBinding
import com.evteren.commonDomain.entity.parts.Part
import com.evteren.fieldserviceapp.R

/**
 * Passes null attributes and a zero default style attribute to ConstraintLayout, so this view is
 * built only from code through the single Context constructor.
 */
class PartShippingItemView(context: Context) : ConstraintLayout(context, null, 0) {

    /**
     * Assigned exactly once in init, so the binding is always complete once construction returns.
     */
    val binding: CardButtonsBinding

    var part: Part? = null

    var onReceivedButtonClick: ((Part) -> Unit)? = null
    var onNotReceivedButtonClick: ((Part) -> Unit)? = null
    var onItemClick: ((Part) -> Unit)? = null

    init {
        // With attachToRoot false, inflate returns the layout's own root rather than this, so view
        // is the inflated root; addView then makes it the only child, and the CardView casts below
        // throw if that root is not a CardView.
        val view = LayoutInflater.from(context).inflate(R.layout.item_part_shipping, this, false)
        addView(view)

        // Generic so each lookup infers the view type the CardButtonsBinding constructor expects;
        // findViewById searches only the inflated subtree.
        fun <T : View> viewById(id: Int): T? = view.findViewById(id)

        // Each missing ID throws NullPointerException naming its resource, and the same root view
        // fills both CardView slots of the binding.
        binding = CardButtonsBinding(
            view as CardView,
            viewById(R.id.buttonNo)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.buttonNo)}"),
            viewById(R.id.buttonYes)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.buttonYes)}"),
            viewById(R.id.cardViewContainer)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.cardViewContainer)}"),
            view as CardView,
            viewById(R.id.partFooter)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.partFooter)}"),
            viewById(R.id.textLabel)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.textLabel)}"),
            viewById(R.id.textPartName)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.textPartName)}"),
            viewById(R.id.textPartReceived)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.textPartReceived)}"),
            viewById(R.id.textSerialNumber)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.textSerialNumber)}"),
            viewById(R.id.textSerialNumberHeader)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.textSerialNumberHeader)}"))

    }

    /**
     * All three arguments are resource IDs, not raw values: a drawable, a colour and a string.
     */
    fun setStatusLabel(background: Int, textColor: Int, text: Int): AppCompatTextView {
        val label = binding.firstText
        val nonNullBackground = AppCompatResources.getDrawable(label.context, background)
        label.background = nonNullBackground
        label.setTextColor(ContextCompat.getColor(label.context, textColor))
        // Context.getText keeps any styling spans in the string resource, unlike getString.
        label.text = label.context.getText(text)
        return label
    }
}
