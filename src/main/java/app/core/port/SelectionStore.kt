/*
 * Selection of one UUID; getSelectedId is nullable, so callers must handle having no selection.
 */
package app.core.port

import java.util.UUID

interface SelectionStore {
    fun selectId(id: UUID)
    fun getSelectedId(): UUID?
    fun clearSelection()
}
