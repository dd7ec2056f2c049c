/*
 * Accepts containers whose localPosition is equal to or after the given container's.
 */
package app.report.container

import com.evteren.reporting.editor.entity.BaseContainer

class PositionNotBeforePredicate(private val container: BaseContainer) : (BaseContainer) -> Boolean {
    override operator fun invoke(candidate: BaseContainer): Boolean = candidate.localPosition >= container.localPosition
}
