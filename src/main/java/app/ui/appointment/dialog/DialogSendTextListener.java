/*
 * Click handler for a CallContactDialog that cancels the dialog, picks a number from the
 * appointment customer's contact and passes it to the start-call callback. When both numbers are
 * set, the phone number wins over the mobile.
 */
package app.ui.appointment.dialog;

import android.view.View;

import app.appointment.mapping.ContactItem;
import app.common.StringUtils;

import kotlin.jvm.internal.StringCompanionObject;

public final
class DialogSendTextListener implements View.OnClickListener {
  public final CallContactDialog owner;

  public
  DialogSendTextListener(CallContactDialog owner) {this.owner = owner;}

  @Override
  public final
  void onClick(View it) {
    CallContactDialog dialog = this.owner;
    dialog.cancel();
    ContactItem contactItem = dialog.appointment.getCustomer().getContact();
    String number;
    // With no contact the number stays null and no call starts; with both numbers empty, an empty
    // string is still passed to the callback.
    if (contactItem == null) {
      number = null;
    } else if (contactItem.getPhone().length() == 0 && contactItem.getMobile().length() == 0) {
      StringUtils.empty(StringCompanionObject.INSTANCE);
      number = "";
    } else if (contactItem.getPhone().length() == 0) {
      // No phone number, fall back to the mobile number
      number = contactItem.getMobile();
    } else {
      number = contactItem.getPhone();
    }
    if (number != null) {
      dialog.onStartCallListener.invoke(number);
    }
  }
}
