/*
 * Inflates the settings information row layout into itself and exposes no further behavior.
 */
package app.settings.item

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.evteren.fieldserviceapp.R

class InformationItemView constructor(
    context: Context,
) : ConstraintLayout(context, null, 0) {

    init {
        inflate(context, R.layout.settings_information_item, this)
    }
}
