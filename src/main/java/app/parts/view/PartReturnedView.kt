/*
 * A layout that inflates the returned-part card into itself and builds a CardTextBinding over the
 * card's child views by hand. Construction fails if any expected view id is missing.
 */
package app.parts.view

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import app.layout.bindings.CardTextBinding
import com.evteren.commonDomain.entity.parts.Part
import com.evteren.fieldserviceapp.R

/**
 * Card for one returned part; ReturnedPartViewModel sets the part and the click handler.
 */
class PartReturnedView(context: Context) : ConstraintLayout(context, null, 0) {

    val binding: CardTextBinding

    var part: Part? = null
    var onItemClick: ((Part) -> Unit)? = null

    init {
        // With attachToRoot false, the inflate call returns the CardView itself, which the binding
        // needs as its root, and addView then makes it a child of this layout.
        val view = LayoutInflater.from(context).inflate(R.layout.item_part_returned, this, false)
        addView(view)

        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // The cast throws ClassCastException if the layout's root is not a CardView. The card is
        // passed twice, once as the binding's root and once as one of its views.
        val root = view as CardView
        binding = CardTextBinding(
            root,
            view.findViewById<ConstraintLayout>(R.id.cardViewContainer) ?: throw missingView(R.id.cardViewContainer),
            root,
            view.findViewById<AppCompatTextView>(R.id.textLabel) ?: throw missingView(R.id.textLabel),
            view.findViewById<AppCompatTextView>(R.id.textPartName) ?: throw missingView(R.id.textPartName),
            view.findViewById<AppCompatTextView>(R.id.textPartNumber) ?: throw missingView(R.id.textPartNumber),
            view.findViewById<AppCompatTextView>(R.id.textSerialNumberHeader) ?: throw missingView(R.id.textSerialNumberHeader)
        )
    }
}
