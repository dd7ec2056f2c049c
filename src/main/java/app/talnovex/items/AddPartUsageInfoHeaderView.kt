/*
 * Header for the usage-info screen that inflates its layout as its only child and checks that the
 * title bar exists.
 */
package app.talnovex.items

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.evteren.commonUi.custom.TitleBarView
import com.evteren.fieldserviceapp.R

class AddPartUsageInfoHeaderView(
        context: Context
) : ConstraintLayout(context, null, 0){

    init {
        // Since attachToRoot is false, inflate returns the layout's own root, which addView then
        // attaches.
        val root =
                LayoutInflater.from(context).inflate(R.layout.item_add_usage_info_header, this, false)
        addView(root)
        val view = root
        view.apply {
            // Throws with the resource name when the layout has no titleDriveBar.
            if (findViewById<TitleBarView>(R.id.titleDriveBar) == null) {
                val missingId = resources.getResourceName(R.id.titleDriveBar)
                throw NullPointerException("Missing required view with ID: $missingId")
            }
        }
        // The inflated root must be a ConstraintLayout
        view as ConstraintLayout

    }
}
