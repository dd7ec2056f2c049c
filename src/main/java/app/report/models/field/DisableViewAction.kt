/*
 * Stateless shared action that turns off one view, applied to each child of a field layout.
 */
package app.report.models.field

import android.view.View

object DisableViewAction : (View) -> Unit {
    override fun invoke(view: View) {
        view.isEnabled = false
    }
}
