/*
 * Builds a full-width SendRequestView in code and, on bind, hands the view the stored callback for
 * picked dates. Equality and hash look only at whether a callback is set, not at which one.
 */
package app.ui.requests

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import java.time.ZonedDateTime

/**
 * Epoxy model of the vacation request form; the listener receives the picked dates.
 */
internal class SendRequestViewModel : EpoxyModel<SendRequestView>() {

    private var listener: ((ZonedDateTime, ZonedDateTime, String) -> Unit)? = null

    fun listener(listener: (ZonedDateTime, ZonedDateTime, String) -> Unit): SendRequestViewModel {
        onMutation()
        this.listener = listener
        return this
    }

    override fun buildView(parent: ViewGroup): View = SendRequestView(parent.context).apply {
        layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun bind(view: SendRequestView) {
        // With no listener stored, bind leaves the view's listener untouched.
        listener?.let { view.setOnRequestListener(it) }
    }

    override fun getDefaultLayout(): Int =
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")

    override fun getViewType(): Int = SendRequestViewModel::class.java.hashCode()

    /**
     * Callbacks are compared only by presence, so two models holding different callbacks are
     * equal.
     */
    override fun equals(other: Any?): Boolean =
        other is SendRequestViewModel && super.equals(other) && (listener == null) == (other.listener == null)

    /**
     * With a base hash of h, a set listener gives 31·h + 1 and no listener gives 31·h.
     */
    override fun hashCode(): Int = 31 * super.hashCode() + if (listener == null) 0 else 1
}
