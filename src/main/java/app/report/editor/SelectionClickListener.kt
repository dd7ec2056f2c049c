/*
 * Handles a pick from an autocomplete dropdown by mapping the shown text back to its stored value.
 * It reports that value to the owning view and then hides the keyboard.
 */
package app.report.editor

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import com.evteren.reporting.editor.entity.ValueForSelection

class SelectionClickListener(
    private val selections: List<ValueForSelection>,
    private val owner: SingleSelectionInputView,
    private val autoCompleteView: AutoCompleteTextView
) : AdapterView.OnItemClickListener {

    override fun onItemClick(adapterView: AdapterView<*>, view: View?, position: Int, id: Long) {
        // Notify any listeners a new value has been committed.
        val string = adapterView.getItemAtPosition(position).toString()
        // Matching is by display text, so the first entry wins on duplicates and an unknown text
        // reports null. For example, picking "Closed" from [Open→1, Closed→2] reports 2.
        val valueForSelection = selections.firstOrNull { it.displayText == string }
        owner.notifyValueChanged(valueForSelection?.value)
        // Hide the soft keyboard if it's visible.
        autoCompleteView.context.getSystemService(Context.INPUT_METHOD_SERVICE).let {
            val methodManager = it as InputMethodManager
            methodManager.hideSoftInputFromWindow(autoCompleteView.windowToken, 0)
        }
    }
}
