/*
 * Stateless shared action that turns one view back on, the counterpart of DisableViewAction.
 */
package app.report.models.field

import android.view.View

object EnableViewAction : (View) -> Unit {
    override fun invoke(view: View) {
        view.isEnabled = true
    }
}
