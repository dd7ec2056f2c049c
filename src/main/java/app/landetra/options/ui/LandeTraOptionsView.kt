/*
 * Holds a radio group binding, the return options to show and a click callback; nothing shown here
 * connects them.
 */
package app.landetra.options.ui

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import app.layout.bindings.RadioGroupBinding
import com.evteren.featureParts.ui.landeTra.model.PartReturnOptionUi

class LandeTraOptionsView @JvmOverloads constructor(
    context: Context
) : ConstraintLayout(context, null, 0) {

    @JvmField var binding: RadioGroupBinding? = null

    var returnOptions: List<PartReturnOptionUi> = emptyList()

    var onLandeTraOptionClick: ((PartReturnOptionUi) -> Unit)? = null
}
