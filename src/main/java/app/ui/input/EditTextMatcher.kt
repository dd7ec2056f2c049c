/*
 * Checks whether a view is an editable text field, and holds a touch position and a pointer
 * position that callers set and read.
 */
package app.ui.input

import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.AppCompatEditText
import com.evteren.commonUi.custom.EditTextWithErrorAndLabel

class EditTextMatcher {

    fun isEditText(view: View): Boolean =
        (view is AppCompatEditText) || (view is EditTextWithErrorAndLabel) || (view is EditText)

    var touchCoordinates: TouchCoordinates? = null
    var pointerX = 0
    var pointerY = 0
}
