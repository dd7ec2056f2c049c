/*
 * Builds styled text by appending characters and stacking spans. A span is written into the text
 * only when it is popped from the stack, in last-in-first-out order. build() closes any spans
 * still open.
 */
package app.appointment.button

import android.text.SpannableStringBuilder
import android.text.Spanned
import java.util.ArrayDeque
import java.util.Deque

class SpannedStringBuilder {
    private val builder = SpannableStringBuilder()
    private val spanStack: Deque<SpanEntry> = ArrayDeque()

    fun append(charSequence: CharSequence): SpannedStringBuilder {
        builder.append(charSequence)
        return this
    }

    /**
     * Returns the underlying builder itself, so anything appended later also changes the returned
     * text.
     */
    fun build(): CharSequence {
        while (spanStack.isNotEmpty()) closeLastSpan()
        return builder
    }

    /**
     * Throws NoSuchElementException when no span is open. SPAN_INCLUSIVE_EXCLUSIVE makes text
     * inserted at the start take the span, but not text inserted at the end.
     */
    fun closeLastSpan(): SpannedStringBuilder {
        spanStack.removeLast().also { entry ->
            builder.setSpan(
                entry.span, entry.start, entry.end ?: builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        return this
    }

    /**
     * Example: open at length 5, append "abc", then close, and the span covers 5 to 8.
     */
    fun openSpanFromEnd(span: Any): SpannedStringBuilder {
        spanStack.addLast(SpanEntry(builder.length, span = span))
        return this
    }

    /**
     * The end is fixed, but the span is still queued and applied only when closed.
     */
    fun addSpan(span: Any, start: Int, end: Int): SpannedStringBuilder {
        spanStack.addLast(SpanEntry(start, end, span))
        return this
    }

    class SpanEntry(val start: Int, val end: Int? = null, val span: Any)
}
