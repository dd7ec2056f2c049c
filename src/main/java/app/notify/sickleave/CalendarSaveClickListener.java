package app.notify.sickleave;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.evteren.commonUi.custom.CalendarButton;
import com.evteren.fieldserviceapp.R;

import e.f0.b.o;
import e.f0.c.k;

public final class CalendarSaveClickListener implements View.OnClickListener {
   public final o saveListener;
   public final SickDaysNotifyView container;

   @Override
   public final void onClick(View view) {
      o listener = this.saveListener;
      SickDaysNotifyView container = this.container;
      k.e(listener, "$listener");
      k.e(container, "this$0");
      // Dates and comment are read from the container's views at click time, not when the listener
      // is built; a null getText() becomes the text "null" via String.valueOf.
      listener.o(((CalendarButton)container.findViewById(R.id.calendarButtonFrom)).getSelectedDate(), ((CalendarButton)container.findViewById(R.id.calendarButtonTo)).getSelectedDate(), String.valueOf(((AppCompatEditText)container.findViewById(R.id.editTextComment)).getText()));
   }

   public CalendarSaveClickListener(o saveListener, SickDaysNotifyView container) {
      this.saveListener = saveListener;
      this.container = container;
   }
}
