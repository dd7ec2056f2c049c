/*
 * Holds a days-left count, builds a full-width DaysLeftView in code and writes the count into it
 * on bind. Equality and hash include the count, so Epoxy's diff sees a changed count.
 */
package app.ui.requests

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel

/**
 * Epoxy model of the vacation days-left row.
 */
internal class DaysLeftViewModel : EpoxyModel<DaysLeftView>() {

    private var daysLeft = 0

    fun daysLeft(days: Int): DaysLeftViewModel {
        // onMutation is called before the write so Epoxy can check that the model may still be
        // changed.
        onMutation()
        daysLeft = days
        return this
    }

    override fun buildView(parent: ViewGroup): View = DaysLeftView(parent.context).apply {
        layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun bind(view: DaysLeftView) {
        view.setDaysLeft(daysLeft)
    }

    override fun getDefaultLayout(): Int =
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")

    /**
     * The type comes from the class, so all instances share one view type and can reuse each
     * other's views.
     */
    override fun getViewType(): Int = DaysLeftViewModel::class.java.hashCode()

    override fun equals(other: Any?): Boolean =
        other is DaysLeftViewModel && super.equals(other) && daysLeft == other.daysLeft

    override fun hashCode(): Int = 31 * super.hashCode() + daysLeft
}
