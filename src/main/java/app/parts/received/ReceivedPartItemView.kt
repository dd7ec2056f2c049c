/*
 * Builds one list item for a received part by inflating the item_part_received layout into itself
 * and gathering its required child views into a CardPairBinding exposed as binding. A missing view
 * stops construction with a NullPointerException that names the resource, so binding is fully
 * populated once the constructor returns. The part and the three click callbacks are mutable
 * nullable properties that start as null.
 */
package app.parts.received

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import app.layout.bindings.CardPairBinding
import com.evteren.commonDomain.entity.parts.Part
import com.evteren.fieldserviceapp.R

class ReceivedPartItemView(
    context: Context
) : ConstraintLayout(context, null, 0) {

    val binding: CardPairBinding

    init {
        // Inflating with attachToRoot false returns the layout's own root instead of this
        // ConstraintLayout, and addView then makes that root this view's single child.
        val view = LayoutInflater.from(context).inflate(R.layout.item_part_received, this, false)
        addView(view)

        // Reports a view that the inflated layout lacks
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val buttonReturnOptions = view.findViewById<AppCompatButton>(R.id.buttonReturnOptions)
            ?: throw missingView(R.id.buttonReturnOptions)
        val cardViewContainer = view.findViewById<ConstraintLayout>(R.id.cardViewContainer)
            ?: throw missingView(R.id.cardViewContainer)
        // Throws a ClassCastException if the layout's root is not a CardView.
        val root = view as CardView
        val partFooter = view.findViewById<View>(R.id.partFooter)
            ?: throw missingView(R.id.partFooter)
        val textLabel = view.findViewById<AppCompatTextView>(R.id.textLabel)
            ?: throw missingView(R.id.textLabel)
        val textPartName = view.findViewById<AppCompatTextView>(R.id.textPartName)
            ?: throw missingView(R.id.textPartName)
        val textPartNumber = view.findViewById<AppCompatTextView>(R.id.textPartNumber)
            ?: throw missingView(R.id.textPartNumber)
        val textSerialNumberHeader = view.findViewById<AppCompatTextView>(R.id.textSerialNumberHeader)
            ?: throw missingView(R.id.textSerialNumberHeader)

        // Arguments are positional and must match the CardPairBinding constructor's order, and
        // root fills both the first and the fourth position.
        binding = CardPairBinding(
            root,
            buttonReturnOptions,
            cardViewContainer,
            root,
            partFooter,
            textLabel,
            textPartName,
            textPartNumber,
            textSerialNumberHeader
        )
    }

    var part : Part? = null
    var onItemClick : ((Part) -> Unit)? = null
    var onReturnOptionsButtonClicked : ((Part) -> Unit)? = null
    var onTalnoVexButtonClicked : ((Part) -> Unit)? = null
}
