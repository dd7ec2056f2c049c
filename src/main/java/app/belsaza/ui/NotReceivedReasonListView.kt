/*
 * Plain ConstraintLayout that only holds a binding, a reason-click callback and the reason list,
 * and none of its code reads them.
 */
package app.belsaza.ui

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import app.layout.bindings.RadioChoiceBinding

class NotReceivedReasonListView(
        context: Context
) : ConstraintLayout(context, null, 0) {
    @JvmField var controller: RadioChoiceBinding? = null
var onReasonClicked: ((String) -> Unit)? = null

var reasons : List<ReasonItem> = emptyList()
}
