/*
 * Shows a date picker on one of two calendar buttons of a request-sending view, with the index
 * given at construction choosing the button. Index 0 targets calendarButtonTo and index 1 targets
 * calendarButtonFrom. The button is looked up by id on every call, and the stored context hosts
 * the picker.
 */
package unnamed;

import android.content.Context;

import app.ui.requests.SendRequestView;

import com.evteren.commonUi.custom.CalendarButton;
import com.evteren.fieldserviceapp.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CalendarButtonBinder extends Lambda implements Function0 {
    /**
     * Chooses the branch in invoke: 0 for the "to" button and 1 for the "from" button. Any other
     * value reaches throw null, which raises a NullPointerException.
     */
    public final int caseIndex;
    public final Object context;
    public final Object root;

    @Override
    public final Object invoke() {
        int i = this.caseIndex;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            CalendarButton calendarButton = (CalendarButton) ((SendRequestView) this.root).findViewById(R.id.calendarButtonFrom);
            Intrinsics.checkNotNullExpressionValue(calendarButton, "calendarButtonFrom");
            calendarButton.showDatePicker((Context) this.context, 0L);
        } else {
            CalendarButton calendarButton2 = (CalendarButton) ((SendRequestView) this.root).findViewById(R.id.calendarButtonTo);
            Intrinsics.checkNotNullExpressionValue(calendarButton2, "calendarButtonTo");
            calendarButton2.showDatePicker((Context) this.context, 0L);
        }
        return Unit.INSTANCE;
    }

    /**
     * The parameter order is index, root, context, which differs from the order in which the
     * fields are declared.
     */
    public CalendarButtonBinder(int i, Object root, Object context) {
        super(0);
        this.caseIndex = i;
        this.root = root;
        this.context = context;
    }
}
