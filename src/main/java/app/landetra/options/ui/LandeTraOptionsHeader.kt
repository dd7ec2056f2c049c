/*
 * A header view that inflates its layout into itself and checks that the title bar is present,
 * failing at construction if it is not.
 */
package app.landetra.options.ui

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.evteren.commonUi.custom.TitleBarView
import com.evteren.fieldserviceapp.R

class LandeTraOptionsHeader @JvmOverloads constructor(
        context: Context
) : ConstraintLayout(context, null, 0) {
    init {
        // Inflates the header layout and fails if the title bar view is missing.
        val rootView =
                LayoutInflater.from(context).inflate(R.layout.item_return_part_options_header, this, false)
        addView(rootView)
        if (rootView.findViewById<TitleBarView>(R.id.titleDriveBar) == null) {
            // The resource name makes the error message identify which view is absent.
            val resourceName = rootView.resources.getResourceName(R.id.titleDriveBar)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
        val root = rootView as ConstraintLayout
    }
}
