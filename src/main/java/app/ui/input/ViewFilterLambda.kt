/*
 * Exposes EditTextMatcher.isEditText as a plain (View) -> Boolean predicate.
 */
package app.ui.input

import android.view.View

class ViewFilterLambda(private val matcher: EditTextMatcher) : ((View) -> Boolean) {
    override fun invoke(v: View): Boolean {
        return matcher.isEditText(v)
    }
}
