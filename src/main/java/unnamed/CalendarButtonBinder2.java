package unnamed;

import android.content.Context;

import app.notify.sickleave.SickDaysNotifyView;

import com.evteren.commonUi.custom.CalendarButton;

public final class CalendarButtonBinder2 extends e.f0.c.l implements e.f0.b.a {
    public final int variant;
    public final Object host;
    public final Object context;
    @Override
    public final Object invoke() {
        CalendarButton button;
        switch (this.variant) {
            case 0: {
                // The host must be a SickDaysNotifyView that contains calendarButtonFrom. Variant
                // 1 uses calendarButtonTo instead.
                button = (CalendarButton)((SickDaysNotifyView)this.host).findViewById(com.evteren.fieldserviceapp.R.id.calendarButtonFrom);
                e.f0.c.k.d(button, "calendarButtonFrom");
                // The host lookup and the Context cast both run before the picker opens, and
                // either throws if the held object has the wrong type.
                CalendarButton.showDatePicker$default(button, (Context)this.context, 0L, 2);
                return e.y.a;
            }
            case 1: {
                button = (CalendarButton)((SickDaysNotifyView)this.host).findViewById(com.evteren.fieldserviceapp.R.id.calendarButtonTo);
                e.f0.c.k.d(button, "calendarButtonTo");
                CalendarButton.showDatePicker$default(button, (Context)this.context, 0L, 2);
                return e.y.a;
            }
            default: {
                // Variants other than 0 and 1 throw a NullPointerException.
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
