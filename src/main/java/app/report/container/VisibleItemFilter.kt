/*
 * Keeps only items that are both visible and rendered.
 */
package app.report.container

import app.element.item.BaseItem

object VisibleItemFilter : (BaseItem) -> Boolean {
    override operator fun invoke(item: BaseItem) = item.visible && item.rendered
}
