/*
 * Base layout for report input fields that holds a container id, an editable flag and a change
 * listener. It reports a new value only when it differs from the current one and the field is
 * editable. toggleChildrenEnabled brings the enabled state of the first child's children in line
 * with editable, remembering the last state in childrenEnabled so repeated calls do nothing.
 * Subclasses supply value and may start work in the main-thread scope, which cancelJob stops and
 * clears.
 */
package app.report.models.field

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

abstract class EditableFieldLayout(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    var editable = false
    lateinit var containerID: String
    var updateListener: ((containerID: String, value: Any?) -> Unit)? = null

    protected val scope = CoroutineScope(Dispatchers.Main)
    protected var job: Job? = null

    /**
     * Starts true, so the first toggle on a non-editable field disables the children.
     */
    protected var childrenEnabled: Boolean = true

    open fun cancelJob() {
        job?.cancel()
        job = null
    }

    abstract var value: Any?

    protected fun applyToChildren(group: ViewGroup, function: (View) -> Unit) {
        (0 until group.childCount).map {
            group.getChildAt(it)
        }.map {
            function(it)
        }
    }

    fun toggleChildrenEnabled() {
        if (!editable) {
            if (childrenEnabled) {
                // The first child must exist and be a ViewGroup, otherwise this cast throws.
                val group = getChildAt(0) as ViewGroup
                applyToChildren(group, DisableViewAction)
                childrenEnabled = false
            }
        } else {
            if (!childrenEnabled) {
                val group = getChildAt(0) as ViewGroup
                applyToChildren(group, EnableViewAction)
                childrenEnabled = true
            }
        }
    }

    /**
     * If value already equals data, nothing is sent. Call this before the new value is
     * stored.
     */
    open fun notifyValueChanged(data: Any?) {
        // Only notify if the field is editable and the data has changed.
        if (value != data && editable)
            updateListener?.invoke(containerID, data)
    }
}
