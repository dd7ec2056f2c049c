/*
 * Click handler for a TaskMessageDialog submit button that looks up the checked option in the
 * registry's feedback options. It builds a TaskInfoData from the raw input text, the option's type
 * and its display text, passes it to sendTaskInfo and cancels the dialog.
 */
package app.ui.appointment.dialog;

import android.view.View;

import com.evteren.commonDomain.entity.task.TaskInfoData;

import app.ticket.info.FeedbackTaskInfo;
import app.ticket.info.TaskInfoRegistry;
import app.common.util.CommonExtensionsKt;

public final
class DialogSubmitTaskListener implements View.OnClickListener {
  public final TaskMessageDialog owner;

  public
  DialogSubmitTaskListener(TaskMessageDialog owner) {this.owner = owner;}

  @Override
  public final
  void onClick(View it) {
    TaskMessageDialog dialog = this.owner;
    // The text is sent exactly as typed, with no reason prefix; an unmatched id skips the callback
    // but still closes the dialog.
    FeedbackTaskInfo feedbackTaskInfo = TaskInfoRegistry.INSTANCE.getFeedbackTaskInfos().get(dialog.binding.optionGroup.getCheckedRadioButtonId());
    TaskInfoData taskInfoData = null;
    if (feedbackTaskInfo != null) {
      taskInfoData = new TaskInfoData(String.valueOf(dialog.binding.inputField.getText()), feedbackTaskInfo.getType(), CommonExtensionsKt.getString(dialog.binding, feedbackTaskInfo.getDisplayText()));
    }
    if (taskInfoData != null) {
      dialog.sendTaskInfo.invoke(taskInfoData);
    }
    dialog.cancel();
  }
}
