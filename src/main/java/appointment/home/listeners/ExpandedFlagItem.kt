/*
 * Lazily creates a see-more view from the captured expanded flag and a constant 1.
 */
package appointment.home.listeners

import app.ui.home.model.ListItemView.SeeMoreView
import kotlin.jvm.internal.Lambda

internal class ExpandedFlagItem(
    val expanded: Boolean
) : Lambda<SeeMoreView>(0), Function0<SeeMoreView> {

    public override fun invoke(): SeeMoreView {
        return SeeMoreView(expanded, 1)
    }
}
