/*
 * Handles a click by collecting a date range and a comment from a SickDaysNotifyView and passing
 * them to a three-argument callback, in this order: the from date, the to date, then the comment
 * text.
 */
package app.notify.sickleave;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.evteren.commonUi.custom.CalendarButton;
import com.evteren.fieldserviceapp.R;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class CalendarSaveClickListener implements View.OnClickListener {
   public final Function3 saveListener;
   public final SickDaysNotifyView container;

   @Override
   public final void onClick(View view) {
      Function3 listener = this.saveListener;
      SickDaysNotifyView container = this.container;
      // Both fields are checked before any view lookup, so a listener built with a null field
      // throws on its first click.
      Intrinsics.checkNotNullParameter(listener, "$listener");
      Intrinsics.checkNotNullParameter(container, "this$0");
      // The views are looked up on every click, so the values are read at click time.
      // String.valueOf turns a null text into the string "null".
      listener.invoke(((CalendarButton)container.findViewById(R.id.calendarButtonFrom)).getSelectedDate(), ((CalendarButton)container.findViewById(R.id.calendarButtonTo)).getSelectedDate(), String.valueOf(((AppCompatEditText)container.findViewById(R.id.editTextComment)).getText()));
   }

   public CalendarSaveClickListener(Function3 saveListener, SickDaysNotifyView container) {
      this.saveListener = saveListener;
      this.container = container;
   }
}
