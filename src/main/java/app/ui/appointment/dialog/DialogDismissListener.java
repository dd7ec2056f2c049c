/*
 * Click handler for a CallContactDialog button that only cancels it, holding the owner through the
 * plain Dialog type.
 */
package app.ui.appointment.dialog;

import android.app.Dialog;
import android.view.View;

public final
class DialogDismissListener implements View.OnClickListener {
  public final CallContactDialog owner;

  public
  DialogDismissListener(CallContactDialog owner) {this.owner = owner;}

  @Override
  public final
  void onClick(View it) {
    Dialog dialog = this.owner;
    dialog.cancel();
  }
}
