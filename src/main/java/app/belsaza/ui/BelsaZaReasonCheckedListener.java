/*
 * RadioGroup listener that maps a checked button's id to the matching ReasonItem, resolves that
 * item's string resource to text, and passes the text rather than the item to the view's callback
 * when one is set.
 */
package app.belsaza.ui;

import android.widget.RadioGroup;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class BelsaZaReasonCheckedListener implements RadioGroup.OnCheckedChangeListener {

    /**
     * Used only for its Context; handlePostBind passes the same group that fires the event.
     */
    public final RadioGroup radioGroup;
    public final NotReceivedReasonListView view;

    public BelsaZaReasonCheckedListener(RadioGroup radioGroup, NotReceivedReasonListView view) {
        this.radioGroup = radioGroup;
        this.view = view;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        RadioGroup group = this.radioGroup;
        NotReceivedReasonListView view = this.view;
        // The checked id is the reason's index in the list
        String text = group.getContext().getText(view.getReasons().get(checkedId).getReasonRes()).toString();
        Function1<String, Unit> onReasonClicked = view.getOnReasonClicked();
        if (onReasonClicked != null) {
            onReasonClicked.invoke(text);
        }
    }
}
