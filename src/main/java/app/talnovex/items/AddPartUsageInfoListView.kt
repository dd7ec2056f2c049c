/*
 * ConstraintLayout that only stores a RadioPairBinding, a click callback taking a PartUsageInfoUi
 * and the list of items, and no code in this class uses them.
 */
package app.talnovex.items

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import app.layout.bindings.RadioPairBinding
import com.evteren.featureParts.ui.addPartUsageInfo.model.PartUsageInfoUi

class AddPartUsageInfoListView(
        context: Context
) : ConstraintLayout(context, null, 0) {
    @JvmField var binding: RadioPairBinding? = null
var onUsageInfoClicked: ((PartUsageInfoUi) -> Unit)? = null

var usageInfos : List<PartUsageInfoUi> = emptyList()
}
