/*
 * Adds view extension helpers: a debounced text-change flow, enabled, error and visibility
 * setters, keyboard hiding, dp conversion and a done-key handler.
 */
package app.ui.extensions

import android.content.Context
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import app.common.space
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.debounce

// Emits the field's text after every change, debounced by debounceMillis.
fun EditText.debouncedTextChanges(debounceMillis: Long = 150): Flow<String> {
    // callbackFlow buffers sends, and awaitClose keeps the watcher attached until the collector
    // cancels. debounce then emits only text left unchanged for debounceMillis, so typing a, ab,
    // abc within 150 ms yields only abc.
    return callbackFlow<String> {
        val listener = TextChangeObserver(this)
        addTextChangedListener(listener)
        awaitClose { removeTextChangedListener(listener) }
    }.debounce(debounceMillis)
}

fun Button.enableButton() {
    isEnabled = true
}

fun Button.disableButton() {
    isEnabled = false
}

fun TextInputLayout.clearError() {
    error = null
}

/**
 * A non-null error switches the layout into its error state, and false clears it by setting null.
 */
fun TextInputLayout.setErrorVisible(visible: Boolean) {
    if (visible) {
        error = String.space
    } else {
        clearError()
    }
}

fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(windowToken, 0)
}

fun Fragment.getStringById(@StringRes resId: Int): String =
    requireContext().getString(resId)

/**
 * GONE removes the view from layout, while INVISIBLE below keeps its space.
 */
fun View.setVisibleOrGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.setVisibleOrInvisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

fun View.hideView() {
    visibility = View.GONE
}

fun View.makeInvisible() {
    visibility = View.INVISIBLE
}

/**
 * Returns the receiver so calls can chain.
 */
fun <T : View> T.showView(): T = apply {
    visibility = View.VISIBLE
}

/**
 * Scales by display density, so 16 dp at density 2.0 gives 32f.
 */
fun Int.dpToPx(displayMetrics: DisplayMetrics): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, toFloat(), displayMetrics
    )
}

/**
 * Runs the action when the keyboard's done action is pressed in this field.
 */
fun EditText.onImeDoneListener(action: EditText.() -> Unit) {
    setOnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            action()
            true
        } else {
            false
        }
    }
}
