/*
 * Click handler for a TaskDelayDialog submit button that turns the checked delay option and the
 * typed text into a TaskInfoData. It hands that to the dialog's sendDelayInfo callback and then
 * cancels the dialog. The checked radio button id is the key into the registry's delay options.
 */
package app.ui.appointment.dialog;

import android.view.View;

import com.evteren.commonDomain.entity.task.TaskInfoData;

import app.ui.binding2.CardFormBinding;
import app.ticket.info.DelayTaskInfo;
import app.ticket.info.TaskInfoRegistry;
import app.common.util.CommonExtensionsKt;
import app.common.StringUtils;

import kotlin.jvm.internal.StringCompanionObject;

public final
class DialogSubmitDetailListener implements View.OnClickListener {
  public final TaskDelayDialog owner;

  public
  DialogSubmitDetailListener(TaskDelayDialog owner) {this.owner = owner;}

  @Override
  public final
  void onClick(View it) {
    TaskDelayDialog dialog = this.owner;
    // An id with no matching entry leaves the data null, so no callback runs, but the dialog still
    // closes.
    DelayTaskInfo delayTaskInfo = TaskInfoRegistry.INSTANCE.getDelayTaskInfos().get(dialog.binding.optionGroup.getCheckedRadioButtonId());
    TaskInfoData taskInfoData = null;
    if (delayTaskInfo != null) {
      CardFormBinding binding = dialog.binding;
      String reason = CommonExtensionsKt.getString(binding, delayTaskInfo.getRadioButtonName());
      String additional = String.valueOf(binding.inputField.getText());
      // Extra text entered by the user goes on its own line
      String details;
      if (additional.length() > 0) {
        details = "\n" + additional;
      } else {
        StringUtils.empty(StringCompanionObject.INSTANCE);
        details = "";
      }
      // For example, reason "Traffic" with extra text "20 min" gives "Traffic.\n20 min"; with no
      // extra text it gives "Traffic." with a trailing period.
      String text = reason + '.' + details;
      String type = delayTaskInfo.getType();
      String displayText = CommonExtensionsKt.getString(dialog.binding, delayTaskInfo.getDisplayText());
      taskInfoData = new TaskInfoData(text, type, displayText);
    }
    if (taskInfoData != null) {
      dialog.sendDelayInfo.invoke(taskInfoData);
    }
    // Cancel runs after the callback and on every path, including when no option matched.
    dialog.cancel();
  }

}
