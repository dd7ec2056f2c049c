/*
 * Forwards the full text after each edit into a send channel, while the other two watcher
 * callbacks do nothing.
 */
package app.ui.extensions

import android.text.Editable
import android.text.TextWatcher
import kotlinx.coroutines.channels.SendChannel

class TextChangeObserver(private val channel: SendChannel<String>) : TextWatcher {
    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) = Unit

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) = Unit

    override fun afterTextChanged(s: Editable?) {
        // trySend never suspends, so a full or closed channel drops the text.
        channel.trySend(s.toString())
    }
}
