/*
 * Opens a date picker on one of two CalendarButtons inside a SickDaysNotifyView. Variant 0 targets
 * the button with id calendarButtonFrom and variant 1 the one with id calendarButtonTo, both using
 * the stored context and 0L.
 */
package unnamed;

import android.content.Context;

import app.notify.sickleave.SickDaysNotifyView;

import com.evteren.commonUi.custom.CalendarButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CalendarButtonBinder2 extends Lambda<Unit> implements Function0<Unit> {
    public final int variant;
    /**
     * Cast to SickDaysNotifyView on every invoke, so a wrong type fails there with
     * ClassCastException rather than in the constructor.
     */
    public final Object host;
    public final Object context;
    @Override
    public final Unit invoke() {
        CalendarButton button;
        switch (this.variant) {
            case 0: {
                button = (CalendarButton)((SickDaysNotifyView)this.host).findViewById(com.evteren.fieldserviceapp.R.id.calendarButtonFrom);
                // Throws if the host has no view with this id, before any picker is shown.
                Intrinsics.checkNotNullExpressionValue(button, "calendarButtonFrom");
                button.showDatePicker((Context)this.context, 0L);
                return Unit.INSTANCE;
            }
            case 1: {
                button = (CalendarButton)((SickDaysNotifyView)this.host).findViewById(com.evteren.fieldserviceapp.R.id.calendarButtonTo);
                Intrinsics.checkNotNullExpressionValue(button, "calendarButtonTo");
                button.showDatePicker((Context)this.context, 0L);
                return Unit.INSTANCE;
            }
            default: {
                throw null;
            }
        }
    }

    public CalendarButtonBinder2(int variant, Object host, Object context) {
        super(0);
        this.variant = variant;
        this.host = host;
        this.context = context;
    }
}
